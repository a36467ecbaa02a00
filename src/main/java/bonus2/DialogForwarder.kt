package bonus2

import common.util.ConsumableValue
import app.state.DialogEvent
import com.synorio.norbevex.firebasesettings_api.popup.PopupModel

/**
 * Forwards popup values unchanged; consuming them is left to the handler.
 */
class DialogForwarder(val function: PopupDialogHandler) : Function1<ConsumableValue<Pair<PopupModel?, Function1<DialogEvent, Unit>?>?>, Unit> {
    override fun invoke(p1: ConsumableValue<Pair<PopupModel?, Function1<DialogEvent, Unit>?>?>) {
        function.invoke(p1)
    }
}
