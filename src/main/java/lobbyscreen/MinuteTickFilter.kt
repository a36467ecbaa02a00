package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Predicate

/** The minute check runs only while the lobby is showing. */
class MinuteTickFilter(private val viewModel: LobbyViewModel) : Predicate<Long> {
    override fun test(tick: Long): Boolean = viewModel.isLobbyActive
}
