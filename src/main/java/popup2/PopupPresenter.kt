/*
 * Declares a contract whose showPopup delivers a PopupModel paired with an action-id handler.
 */
package popup2

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import kotlin.Pair

interface PopupPresenter {
    fun showPopup(
        compositeDisposable: ms.a_2,
        callback: (Pair<PopupModel, (actionId: Int) -> Unit>) -> Unit
    )
}
