package app.store.observers

import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.SubscriptionEffect
import app.popup2.PendingEvents
import app.popup2.PopupKeyFilter

class FreeRoundPurchaseHandler(private val fragment: StoreContainerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Clears pending popup events matching these two keys before the subscription dialog can
        // appear.
        nt.w_2.s(PendingEvents.events, PopupKeyFilter(arrayOf("Machine_maintenance", "Kicked_from_watching")))
        val model = fragment.storeViewModel
        // The dialog is shown only when no purchase is already running, so it never opens over
        // one.
        if (!model.isPurchaseInProgress()) {
            val effect = SubscriptionEffect.ShowSubscriptionExtendedDialog(PurchasePoint.FREE_ROUND_FROM_DAILY)
            model.updateValue(model.subscriptionState, effect)
        }
    }
}
