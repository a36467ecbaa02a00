/*
 * Passes each Throwable it receives to the lobby view model's handleThrowable as its exception
 * argument.
 */
package app.lobby

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyErrorHandler2(private val viewModel: LobbyViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.handleThrowable(exception = throwable)
    }
}
