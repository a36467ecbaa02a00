/*
 * Starts buying the chosen subscription offer through the store view model, tagging it with the
 * SUBSCRIPTION_INFO_POPUP item source and passing null as the third argument.
 */
package app.store.observers

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.ui.store.StoreContainerFragment

class SubscriptionOfferHandler(private val fragment: StoreContainerFragment) : (SubscriptionOfferModel) -> Unit {
    override fun invoke(model: SubscriptionOfferModel) {
        val source = ItemSource.SUBSCRIPTION_INFO_POPUP
        fragment.storeViewModel.purchaseSubscriptionOffer(model, source, null)
    }
}
