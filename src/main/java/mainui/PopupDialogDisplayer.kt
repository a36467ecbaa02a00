/*
 * Shows a queued popup: takes the value out of a ConsumableValue and, if one is there, hands its
 * PopupModel and callback to the activity's showPopup with the flag false.
 */
package mainui

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import common.util.ConsumableValue

internal class PopupDialogDisplayer(private val activity: NorbevexMainActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val dialogConsumable = p1 as ConsumableValue<*>
        // A null result here means there is nothing to show, so no popup appears.
        val pair = dialogConsumable.take(false) as Pair<*, *>?
        if (pair != null) {
            // Expects the popup model first and a one-argument callback second; any other shape
            // throws ClassCastException.
            val model = pair.first as PopupModel
            @Suppress("UNCHECKED_CAST")
            val callback = pair.second as (Any?) -> Unit
            val isFirst = NorbevexMainActivity.defaultFlag
            activity.showPopup(model, false, callback)
        }
    }
}
