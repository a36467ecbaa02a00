package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.model.api.store.SingleStoreItemModel
import com.google.android.play.core.assetpacks.a1_2
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.calls.StoreRepository

class PersonalOffersRepository(
    private val promotionsApi: PromotionsApi,
    private val storeRepository: StoreRepository,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore
) {
    /**
     * A mutable list shared with PromotionDialogsPriorityMapper.
     */
    val cachedOffers = ArrayList<TimeLimitedPersonalOfferModel>()

    /**
     * Only the first offer from the response is used; an empty list becomes a default offer.
     */
    fun loadTimeLimitedOffers(): ws.l_2<TimeLimitedPersonalOfferApiModel, TimeLimitedPersonalOfferModel> {
        val offers = a1_2.B(promotionsApi, networkPrefs, userModelPrefs) { api: PromotionsApi ->
            api.getTimeLimitedPersonalOffers()
        }.e(ht.a_2.b)
        val firstOffer = ws.o_2(offers) { list: List<TimeLimitedPersonalOfferApiModel> ->
            list.firstOrNull() ?: TimeLimitedPersonalOfferApiModel()
        }
        // An offer without storeItemId fails the stream here, so the default offer from an empty
        // list always ends in this error.
        return ws.l_2(firstOffer) { offer: TimeLimitedPersonalOfferApiModel ->
            if (offer.storeItemId.isEmpty()) {
                js.n_2.c<TimeLimitedPersonalOfferModel>(Throwable("TimeLimitedPersonalOffer has empty storeItemId!"))
            } else {

                // The offer is combined with its store item fetched by id.
                ws.o_2(storeRepository.getStoreItem(offer.storeItemId)) { singleStoreItemModel: SingleStoreItemModel ->
                    TimeLimitedPersonalOfferModel.from(
                        singleStoreItemModel.storeItem,
                        offer
                    )
                }
            }
        }
    }

}
