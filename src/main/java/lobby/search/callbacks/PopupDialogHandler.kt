/*
 * Opens a popup for each unconsumed ConsumableValue, passing the index the fragment reports back
 * to the action paired with the popup model.
 */
package lobby.search.callbacks

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import common.util.ConsumableValue

class PopupDialogHandler(
    private val fragment: LobbySearchFragment
) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>) {
        // When take(false) returns null, no popup is shown.
        dialogValue.take(false)?.let { (model, action) ->
            fragment.showPopupWithCallback(model) { index -> action(index) }
        }
    }
}
