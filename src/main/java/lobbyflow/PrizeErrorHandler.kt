package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A failed prize request hides the progress and goes to the lobby's error handling. */
class PrizeErrorHandler(private val viewModel: LobbyViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.hideLoading()
        viewModel.handleError({ }, error)
    }
}
