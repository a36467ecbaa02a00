package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Hands the result of the lobby's ready check to the lobby screen. */
class LobbyReadyConsumer(
    private val viewModel: LobbyViewModel,
    private val onLobbyReady: (Boolean) -> Unit,
) : Consumer<Boolean> {
    override fun accept(isReady: Boolean) {
        onLobbyReady(isReady)
    }
}
