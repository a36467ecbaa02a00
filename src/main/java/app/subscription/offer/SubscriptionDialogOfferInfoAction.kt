/*
 * Purchases the chosen offer through the subscription dialog and records the subscription info
 * popup as the item source.
 */
package app.subscription.offer

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.util.dialogs.subscription.SubscriptionDialog

class SubscriptionDialogOfferInfoAction(
    private val dialog: SubscriptionDialog
) : (SubscriptionOfferModel) -> Unit {

    override fun invoke(offerModel: SubscriptionOfferModel) {
        dialog.purchaseOffer(offerModel, ItemSource.SUBSCRIPTION_INFO_POPUP)
    }
}
