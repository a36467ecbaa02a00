package machinecore

import com.synorio.norbevex.ui.machine.RegularMachineViewModel
import io.reactivex.functions.Consumer

/**
 * The session could not be started: the token error is shown and the game is reset.
 */
class SessionStartErrorHandler(private val viewModel: RegularMachineViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.changeLoadingFlag(false)
        viewModel.onSessionTokenError()
    }
}
