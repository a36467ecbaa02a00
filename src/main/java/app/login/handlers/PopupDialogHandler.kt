/*
 * Unwraps a consumable value that holds a popup model and a callback, and hands both to the
 * fragment's popup display.
 */
package app.login.handlers

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import common.util.ConsumableValue

/** Shows the popup carried by a dialog value, together with its callback. */
class PopupDialogHandler(
    private val fragment: AuthWithEmailFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Any other value type makes these casts throw; if take yields null, no popup is shown.
        val confirm = value as ConsumableValue<*>
        (confirm.take(false) as Pair<*, *>?)?.also { pair ->
            val popupModel = pair.first as PopupModel
            @Suppress("UNCHECKED_CAST")
            val callback = pair.second as (Any?) -> Unit
            fragment.showPopupInternal(popupModel, true, callback)
        }
    }
}
