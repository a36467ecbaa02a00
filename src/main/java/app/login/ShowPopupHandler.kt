/*
 * Opens a popup from a ConsumableValue holding a PopupModel and its Int callback. take(false)
 * yields that pair or null; on null no popup opens. Otherwise both parts go to showPopupInternal
 * with true.
 */
package app.login

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import common.util.ConsumableValue

internal class ShowPopupHandler(private val fragment: MainLoginFragment) :
    Function1<ConsumableValue<Pair<PopupModel, (Int) -> Unit>>, Unit> {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        val popup = dialogValue.take(false)
        if (popup != null) {
            fragment.showPopupInternal(popup.first, true, popup.second)
        }
    }
}
