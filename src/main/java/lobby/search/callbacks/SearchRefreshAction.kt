package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import ms.b_2

/**
 * Shows the no-connection state whatever the event holds.
 */
class SearchRefreshAction(
    private val viewModel: LobbySearchViewModel
) : (b_2) -> Unit {
    override fun invoke(event: b_2) {
        viewModel.showNoConnection()
    }
}
