/*
 * Loads the time limited personal offers and turns the first one into a local model by fetching
 * its store item. The load runs as one chain: the API call, a switch to the io scheduler, picking
 * the first offer, a storeItemId check and then a store lookup. Two public lists also hold offers
 * and dialog priorities, which other code fills and reads.
 */
package app.promotions

import api.PromotionsApi
import com.synorio.norbevex.model.api.promotions.tlpo.api.TimeLimitedPersonalOfferApiModel
import com.synorio.norbevex.model.api.promotions.tlpo.local.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.model.api.store.SingleStoreItemModel
import com.synorio.norbevex.api.promotions.data.PromotionDialogPriorityApiModel
import com.google.android.play.core.assetpacks.a1_2
import app.prefs.PrefsProvider
import app.prefs.UserStore
import app.calls.StoreRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PersonalOffersRepository(
    private val promotionsApi: PromotionsApi,
    private val storeRepository: StoreRepository,
    private val networkPrefs: PrefsProvider,
    private val userModelPrefs: UserStore
) {
    /**
     * A mutable list of the loaded offers.
     */
    val cachedOffers = ArrayList<TimeLimitedPersonalOfferModel>()

    /** The server's promotion dialog priorities, added by PromotionDialogsPriorityMapper. */
    val dialogPriorities = ArrayList<PromotionDialogPriorityApiModel>()

    fun loadTimeLimitedOffers(): Single<TimeLimitedPersonalOfferModel> {
        // Every later step in the chain runs on the io scheduler, because observeOn comes right
        // after the call.
        val offers = a1_2.callApi(promotionsApi, networkPrefs, userModelPrefs) { api: PromotionsApi ->
            api.getTimeLimitedPersonalOffers()
        }.observeOn(Schedulers.io())
        // An empty list yields a newly built offer model rather than an error, so the storeItemId
        // check below decides that case.
        val firstOffer = offers.map { list: List<TimeLimitedPersonalOfferApiModel> ->
            list.firstOrNull() ?: TimeLimitedPersonalOfferApiModel()
        }
        return firstOffer.flatMap { offer: TimeLimitedPersonalOfferApiModel ->
            if (offer.storeItemId.isEmpty()) {
                // The chain fails here instead of asking the store for an empty id.
                Single.error<TimeLimitedPersonalOfferModel>(Throwable("TimeLimitedPersonalOffer has empty storeItemId!"))
            } else {

                storeRepository.getStoreItem(offer.storeItemId).map { singleStoreItemModel: SingleStoreItemModel ->
                    TimeLimitedPersonalOfferModel.from(
                        singleStoreItemModel.storeItem,
                        offer
                    )
                }
            }
        }
    }

}
