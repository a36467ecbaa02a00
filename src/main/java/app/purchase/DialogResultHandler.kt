package app.purchase

import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.bluesnappurchasedetails.PurchaseDetailsFragment

// Response handler for dialog events.
// Shows the popup carried by a not yet consumed event.
internal class DialogResultHandler(
    private val fragment: PurchaseDetailsFragment
) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>?>) -> Unit {
    override fun invoke(event: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>?>) {
        // A consumed event or a null payload returns early, so each popup is shown at most once.
        val (dialog, callback) = event.take(false) ?: return
        fragment.showPopup(dialog, true, callback)
    }
}
