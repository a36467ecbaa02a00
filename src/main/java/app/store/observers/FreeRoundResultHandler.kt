/*
 * Reacts to a boolean free-round result. False offers the extended subscription dialog for
 * FREE_ROUND_FROM_DAILY, unless a purchase is already running. True shows the Machine_maintenance
 * popup with a FreeRoundPurchaseHandler as its callback, so that callback clears queued
 * maintenance popups and then leads to the same subscription offer.
 */
package app.store.observers

import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.SubscriptionEffect
import firebase.PopupProvider

class FreeRoundResultHandler(private val fragment: StoreContainerFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            val model = fragment.storeViewModel
            if (!model.isPurchaseInProgress()) {
                val effect = SubscriptionEffect.ShowSubscriptionExtendedDialog(PurchasePoint.FREE_ROUND_FROM_DAILY)
                model.updateValue(model.subscriptionState, effect)
            }
        } else {
            fragment.showPopupInternal(
                PopupProvider.getPopup("Machine_maintenance"),
                true,
                FreeRoundPurchaseHandler(fragment)
            )
        }
    }
}
