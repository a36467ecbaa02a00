package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Consumer

/** Hides the lobby's progress once the prize has arrived. */
class PrizeLoadedHandler<T : Any>(private val viewModel: LobbyViewModel) : Consumer<T> {
    override fun accept(prize: T) {
        viewModel.hideLoading()
    }
}
