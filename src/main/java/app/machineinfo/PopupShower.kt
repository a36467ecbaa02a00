/*
 * Casts its argument to a consumable popup event and, when a value is taken, asks the navigation
 * view model to show that popup with its callback.
 */
package app.machineinfo

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog

class PopupShower(    private val dialog: MachineInfoDialog) : kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The cast is unchecked, so a wrong generic type surfaces only later, when the pair is
        // used.
        val event = p1 as common.util.ConsumableValue<kotlin.Pair<PopupModel, (kotlin.Any?) -> kotlin.Unit>?>
        // When take returns null, no popup is shown.
        event.take(false)?.let { (popupModel, callback) ->
            dialog.navigationViewModel.showPopup(popupModel, callback)
        }
    }
}
