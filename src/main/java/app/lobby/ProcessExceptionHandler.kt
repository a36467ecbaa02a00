/*
 * Forwards any Throwable it receives to the lobby view model's handleThrowable.
 */
package app.lobby

import app.norbevex.viewmodel.SimpleViewModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class ProcessExceptionHandler(private val viewModel: LobbyViewModel) : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        return viewModel.handleThrowable(exception = t)
    }
}
