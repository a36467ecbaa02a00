package bonus2

import app.norbevex.viewmodel.ToolbarState
import common.util.ConsumableValue

/**
 * Observer entry for the level events: each value is a one-time toolbar state for OneTimeValueHandler.
 */
class LevelEventsCallback(private val handler: OneTimeValueHandler) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // A cleared (null) value carries no state and is skipped.
        (value as? ConsumableValue<ToolbarState>)?.let { handler.invoke(it) }
    }
}
