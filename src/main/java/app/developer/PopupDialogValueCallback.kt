/*
 * Receives a consumable popup event, takes its pair of popup model and button callback, and asks
 * the fragment to show that popup with the callback attached.
 */
package app.developer

import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment

class PopupDialogValueCallback constructor(private val fragment: NorbevexDeveloperMenuFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // When take returns null, no popup is shown.
        val dialogDataPair = (p1 as ConsumableValue<Pair<PopupModel, (Int) -> Unit>>).take(false)
        // Shows the popup and hands its button callback over.
        if (dialogDataPair != null) fragment.showPopupWithCallback(
            dialogDataPair.first,
            dialogDataPair.second
        )
    }
}
