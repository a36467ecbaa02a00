package app.ui.machine

import com.synorio.norbevex.ui.machine.bounded.BoundedMachineViewModel

/**
 * The finished round's session result could not be loaded: the round is reset.
 */
class SessionErrorHandler(private val viewModel: BoundedMachineViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.resetState()
    }
}
