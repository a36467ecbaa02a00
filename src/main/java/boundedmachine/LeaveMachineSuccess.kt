package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The user has left the machine: the round is reset and onLeft runs.
 */
class LeaveMachineSuccess(
    private val force: Boolean,
    private val onLeft: () -> Unit,
    private val viewModel: BoundedMachineViewModel,
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        viewModel.resetState()
        onLeft()
    }
}
