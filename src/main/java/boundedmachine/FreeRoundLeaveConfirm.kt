package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Leaving loses the free round: the confirm button (0) leaves the machine and runs onLeft; any other button stays.
 */
class FreeRoundLeaveConfirm(
    private val viewModel: BoundedMachineViewModel,
    private val onLeft: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(button: Int) {
        if (button == 0) {
            viewModel.leaveMachine(onLeft)
        }
    }
}
