/*
 * Hands the received Throwable to the view model's error handling, then clears the loading flag so
 * loading also ends on failure.
 */
package app.lobby

import app.norbevex.viewmodel.BaseViewModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyErrorHandler3(private val viewModel: LobbyViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val throwable = p1 as Throwable
        viewModel.handleThrowable(exception = throwable)
        viewModel.isLoading.set(false)
    }
}
