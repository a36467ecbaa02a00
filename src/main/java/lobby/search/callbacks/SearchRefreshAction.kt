package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Shows the no-connection state whatever the event holds.
 */
class SearchRefreshAction(
    private val viewModel: LobbySearchViewModel
) : (Disposable) -> Unit {
    override fun invoke(event: Disposable) {
        viewModel.showNoConnection()
    }
}
