/*
 * Matches a personal offer to the store item with the same id and pairs it with the offer's
 * background image. With no match, a newly built StoreItemApiModel takes its place.
 */
package app.promotions

import com.synorio.norbevex.model.api.promotions.PersonalOfferApiModel
import com.synorio.norbevex.model.api.store.StoreModel
import com.synorio.norbevex.store_api.StoreItemApiModel

object PersonalOfferStoreItemMapper : Function2<PersonalOfferApiModel, StoreModel, Pair<StoreItemApiModel, String?>> {
    override fun invoke(personalOffer: PersonalOfferApiModel, storeModels: StoreModel): Pair<StoreItemApiModel, String?> {

        val storeItem = storeModels.store.find { it.id == personalOffer.storeItemId } ?: StoreItemApiModel()
        return Pair(storeItem, personalOffer.backgroundImage)
    }

}
