/*
 * Takes a popup and its callback out of a consumable value and shows the popup on the splash
 * screen as non-dismissable, passing the clicked result, cast to Int, to the callback.
 */
package mainui

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.main.SplashScreenActivity
import common.util.ConsumableValue

class SplashPopupDialogHandler(private val activity: SplashScreenActivity) : (ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        dialogValue.take(false)?.let { (popup, callback) ->
            activity.showPopup(popup, canDismiss = false, onClick = { result -> callback(result as Int) })
        }
    }
}
