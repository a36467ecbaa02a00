/*
 * Passes each TooltipConfig unchanged to the wrapped handler function.
 */
package ui

import tooltip.TooltipConfig

class TooltipEventForwarder(val handler: (TooltipConfig) -> Unit) : (TooltipConfig) -> Unit {
    override fun invoke(config: TooltipConfig) {
        handler.invoke(config)
    }
}
