/*
 * Shows a popup on the developer machine list when it receives a consumable value holding a popup
 * model and its callback. If take(false) yields null, nothing is shown.
 */
package app.developer.machinelist

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import com.synorio.norbevex.ui.developer.developermachinelist.NorbevexDeveloperMachineListFragment
import common.util.ConsumableValue

class DialogValueHandler(
    val fragment: NorbevexDeveloperMachineListFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val value = p1 as ConsumableValue<Pair<PopupModel, (Any?) -> Unit>>
        val show = value.take(false)
        if (show != null) {
            val (model, callback) = show
            fragment.showPopupInternal(model, false, callback)
        }
    }
}
