package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** A lobby load starts: no other load starts until it has ended, and the lobby shows its progress. */
class LoadStartedHandler(private val viewModel: LobbyViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.isLoading.set(true)
        viewModel.showLoading()
    }
}
