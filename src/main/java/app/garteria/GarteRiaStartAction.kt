/*
 * When invoked, shows the binding's tooltip in the KEYS_FTUE_1 style and passes a
 * GarteRiaNextStateRefA bound to the same dialog as its callback, so advanceStep runs on that
 * dialog whenever the tooltip calls it.
 */
package app.garteria

import app.ui.binding2.GarteRiaBinding2
import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

internal class GarteRiaStartAction(
    private val dialog: GarteRiaDialog,
    private val tooltipHost: GarteRiaBinding2
) : () -> Unit {
    override fun invoke() {
        val tooltip = tooltipHost.tooltip
        val next = GarteRiaNextStateRefA(dialog)
        tooltip.show(AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_1, next)
    }
}
