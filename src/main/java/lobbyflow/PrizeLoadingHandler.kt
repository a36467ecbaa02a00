package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/** Shows the lobby's progress while a prize is requested. */
class PrizeLoadingHandler(private val viewModel: LobbyViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.showLoading()
    }
}
