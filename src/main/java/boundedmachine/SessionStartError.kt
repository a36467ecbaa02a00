package boundedmachine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The session could not be started: the round is reset so the user can try again.
 */
class SessionStartError(private val viewModel: BoundedMachineViewModel) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        viewModel.resetState()
    }
}
