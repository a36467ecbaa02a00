package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Function

/** Whether the lobby is already loaded and showing, so that it need not load again. */
class LobbyReadyCheck(private val viewModel: LobbyViewModel) : Function<Long, Boolean> {
    override fun apply(tick: Long): Boolean = viewModel.isLobbyActive
}
