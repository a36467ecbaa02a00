package app.ui.machine

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.feature.machine.api.MachineTooltip
import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Handler for press-and-hold tooltip display.
 * Uses ShowTooltip action to trigger tooltip display only.
 */
class PressAndHoldTooltipHandler(private val viewModel: BoundedMachineViewModel) : (Long) -> Unit {
    /**
     * Shows the press-and-hold tip only in free play with tips on, and never while another machine
     * action is still pending.
     */
    override fun invoke(p1: Long) {
        if (viewModel.state.isFreeRound() && viewModel.isTipsEnabled() && !viewModel.actionPerformed.get()) {
            viewModel.sendMachineAction(MachineAction.ShowTooltip(MachineTooltip.PRESS_AND_HOLD))
        }
    }
}
