/*
 * Routes the purchase fragment's popup requests to its view model, which shows each popup together
 * with its click callback.
 */
package app.purchase.dialog

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.util.purchase.inapp.PurchaseInvisibleOverlayFragment
import common.util.ConsumableValue

internal class DialogValueHandler(val fragment: PurchaseInvisibleOverlayFragment) : (ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) -> Unit {
    override fun invoke(dialogValue: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        // A popup is shown only when take returns it; a null result shows nothing.
        dialogValue.take(false)?.let { dialog ->
            fragment.viewModel.showPopup(dialog.first, dialog.second)
        }
    }
}
