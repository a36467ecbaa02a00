/*
 * Passes each consumable toolbar state unchanged to a OneTimeValueHandler, so it fits a plain
 * function type.
 */
package bonus2

import app.norbevex.viewmodel.ToolbarState
import common.util.ConsumableValue

class OneTimeForwarder(val function: OneTimeValueHandler) : Function1<ConsumableValue<ToolbarState>, Unit> {
    override fun invoke(p1: ConsumableValue<ToolbarState>) {
        function.invoke(p1)
    }
}
