/*
 * Runs as the callback of the Machine_maintenance popup. It first drops queued PopupModel entries
 * keyed Machine_maintenance or Kicked_from_watching from PendingEvents. Then it asks the view
 * model to show the extended subscription dialog for the FREE_ROUND_FROM_DAILY purchase point.
 */
package app.store.observers

import com.synorio.norbevex.purchase.api.PurchasePoint
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ui.store.SubscriptionEffect
import app.popup2.PendingEvents
import app.popup2.PopupKeyFilter
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class FreeRoundPurchaseHandler(private val fragment: StoreContainerFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val filter = PopupKeyFilter(arrayOf("Machine_maintenance", "Kicked_from_watching"))
        // Entries that are not a PopupModel, or that the filter does not match, stay in the queue.
        PendingEvents.events.removeAll { (it as? PopupModel)?.let(filter) == true }
        val model = fragment.storeViewModel
        // Nothing is shown while a purchase is in progress.
        if (!model.isPurchaseInProgress()) {
            val effect = SubscriptionEffect.ShowSubscriptionExtendedDialog(PurchasePoint.FREE_ROUND_FROM_DAILY)
            model.updateValue(model.subscriptionState, effect)
        }
    }
}
