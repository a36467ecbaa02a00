package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Function

/**
 * Whether a lobby load is still running: the lobby then runs its resume work again, whose check
 * waits until that load has ended, and only then loads anew.
 */
class LobbyReadyCheck(private val viewModel: LobbyViewModel) : Function<Long, Boolean> {
    override fun apply(tick: Long): Boolean = viewModel.isLoading.get()
}
