package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * Leaving failed on the server: the round is reset here all the same.
 */
class LeaveMachineError(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.resetState()
    }
}
