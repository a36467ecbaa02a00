package app.purchase

import com.synorio.norbevex.firebasesettings_api.popup.PopupModel
import common.util.ConsumableValue

// Forwarder for dialog result events.
// Delegates to fragment response handler.
internal class DialogResultForwarder(
    private val delegate: DialogResultHandler
) : (ConsumableValue<Pair<PopupModel, (Any?) -> Unit>?>) -> Unit {
    override fun invoke(event: ConsumableValue<Pair<PopupModel, (Any?) -> Unit>?>) {
        // The event is handed on unconsumed, so the delegate decides whether to take it.
        delegate.invoke(event)
    }
}
