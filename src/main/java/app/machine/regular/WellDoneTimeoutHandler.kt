package app.machine.regular

import com.synorio.norbevex.feature.machine.api.MachineAction
import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * Hides the well-done tooltip once it has been shown for its short time.
 */
class WellDoneTimeoutHandler(private val viewModel: RegularMachineViewModel) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        viewModel.sendMachineAction(MachineAction.HideTooltip)
    }
}
