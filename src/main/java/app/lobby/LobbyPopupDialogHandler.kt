/*
 * Unwraps a ConsumableValue holding a popup model and its callback by calling take(false). When a
 * value comes back, it shows the popup through the fragment with true and that callback.
 */
package app.lobby

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.lobby.LobbyFragment
import common.util.ConsumableValue

class LobbyPopupDialogHandler(private val popupFragment: LobbyFragment) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        (input as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>).take(false)?.let { (popupModel, con) ->
            popupFragment.showPopupInternal(popupModel, true, con)
        }
    }
}
