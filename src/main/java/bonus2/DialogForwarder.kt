/*
 * Passes each consumable popup-and-callback pair unchanged to a PopupDialogHandler, so that
 * handler fits where a plain function type is expected.
 */
package bonus2

import common.util.ConsumableValue
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

class DialogForwarder(val function: PopupDialogHandler) : Function1<ConsumableValue<Pair<PopupModel, (Int) -> Unit>>, Unit> {
    override fun invoke(p1: ConsumableValue<Pair<PopupModel, (Int) -> Unit>>) {
        function.invoke(p1)
    }
}
