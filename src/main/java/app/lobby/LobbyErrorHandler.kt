/*
 * On any error, this only hides the lobby's no-connection state; the error itself is not
 * inspected.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyErrorHandler(
        private val viewModel: LobbyViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.hideNoConnection()
    }
}
