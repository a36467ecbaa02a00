package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import ms.b_2

/**
 * The event's contents are ignored; receiving any event shows the no-connection state.
 */
class LobbySearchActionHandler(
    val viewModel: LobbySearchViewModel
) : Function1<b_2, Unit> {

    override fun invoke(event: b_2) {
        viewModel.showNoConnection()
    }
}
