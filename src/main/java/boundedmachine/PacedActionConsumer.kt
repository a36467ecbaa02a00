package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel
import com.synorio.norbevex.feature.machine.api.GameAction
import com.synorio.norbevex.feature.machine.api.MachineAction

/**
 * Receives the paced claw moves; once the forward move ends the timer is hidden.
 */
class PacedActionConsumer(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        if (action == GameAction.TOP_UP_ACTION) {
            viewModel.sendMachineAction(MachineAction.HideTimer)
        }
    }
}
