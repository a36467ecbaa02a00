package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyModelReloadAction(
        private val viewModel: LobbyViewModel
) : (ms.b_2) -> Unit {
    /**
     * Any reload event, whatever its content, shows the no-connection state.
     */
    override fun invoke(event: ms.b_2) {
        viewModel.showNoConnection()
    }
}
