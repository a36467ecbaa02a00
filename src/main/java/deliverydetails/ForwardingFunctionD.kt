/*
 * Hands each consumable popup-and-callback pair unchanged to the wrapped PopupDialogHandler, which
 * decides whether a dialog appears.
 */
package deliverydetails

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue

class ForwardingFunctionD(val function: PopupDialogHandler) : Function1<ConsumableValue<Pair<PopupModel, (Any?) -> Unit?>>, Unit> {
    override fun invoke(value: ConsumableValue<Pair<PopupModel, (Any?) -> Unit?>>) {
        function(value)
    }
}
