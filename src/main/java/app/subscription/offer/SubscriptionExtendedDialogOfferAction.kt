/*
 * Starts buying the chosen offer from the extended dialog. The dialog is dismissed first, then the
 * navigation view model gets the offer, the info-popup source and the purchase point's value, or
 * null without one.
 */
package app.subscription.offer

import com.synorio.norbevex.store_api.ItemSource
import com.synorio.norbevex.subscription.api.SubscriptionOfferModel
import com.synorio.norbevex.util.dialogs.subscription.SubscriptionExtendedDialog

class SubscriptionExtendedDialogOfferAction(
    private val dialog: SubscriptionExtendedDialog
) : (SubscriptionOfferModel) -> Unit {

    override fun invoke(offerModel: SubscriptionOfferModel) {
        val itemSource = ItemSource.SUBSCRIPTION_INFO_POPUP
        dialog.dismissDialog(false)
        dialog.navigationViewModel.purchaseSubscriptionOffer(offerModel, itemSource, dialog.args.purchasePoint?.value)
    }
}
