/*
 * Shows the machine's tooltip in KEYS_FTUE_6 style and passes AnimateKeyButtonFunction as its
 * callback, which starts the key button pulse.
 */
package app.garteria

import com.synorio.norbevex.tooltip.impl.AnimatedContentTooltip
import com.synorio.norbevex.util.dialogs.garteria.GarteRiaMachineView

internal class ShowKeyTooltipAction(private val machineView: GarteRiaMachineView) : () -> Unit {
    override fun invoke() {
        machineView.binding.tooltip.show(
            AnimatedContentTooltip.TooltipStyle.KEYS_FTUE_6,
            AnimateKeyButtonFunction(machineView)
        )
    }
}
