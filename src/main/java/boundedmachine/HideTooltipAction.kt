package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.feature.machine.api.MachineAction

/**
 * Hides the well-done tooltip once it has been shown for its short time.
 */
class HideTooltipAction(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(tick: Any?) {
        viewModel.sendMachineAction(MachineAction.HideTooltip)
    }
}
