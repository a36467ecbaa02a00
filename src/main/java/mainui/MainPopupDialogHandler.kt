/*
 * Takes a popup and its callback out of a consumable value and shows the popup on the main
 * activity as non-dismissable, handing the clicked result, cast to Int, to the callback.
 */
package mainui

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import common.util.ConsumableValue

class MainPopupDialogHandler(private val activity: NorbevexMainActivity) : (ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        dialogValue.take(false)?.let { (popup, callback) -> activity.showPopup(popup, canDismiss = false, onClick = { result -> callback(result as Int) }) }
    }
}
