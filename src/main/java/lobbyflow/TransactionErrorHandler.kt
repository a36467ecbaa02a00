package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Consumer

/** A failure of the transaction stream goes to the lobby's error handling. */
class TransactionErrorHandler(private val viewModel: LobbyViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.handleError({ }, error)
    }
}
