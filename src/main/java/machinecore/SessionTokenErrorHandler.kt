package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

/**
 * The session token error popup: closing it takes the user out of the queue.
 */
class SessionTokenErrorHandler(private val viewModel: RegularMachineViewModel) : (Int) -> Unit {
    override fun invoke(button: Int) {
        viewModel.quitQueue(false) {}
    }
}
