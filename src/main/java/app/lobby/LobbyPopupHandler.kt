/*
 * Casts the input to a ConsumableValue of popup model and callback, and calls take(false). Any
 * value returned is shown via showPopupInternal with true and its callback.
 */
package app.lobby

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.lobby.LobbyFragment
import common.util.ConsumableValue

class LobbyPopupHandler(
    private val fragment: LobbyFragment,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        (input as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>).take(false)?.let {
            fragment.showPopupInternal(it.first, true, it.second)
        }
    }
}
