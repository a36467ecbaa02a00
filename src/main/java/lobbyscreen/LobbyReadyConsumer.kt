package lobbyscreen

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch

/**
 * Hands the result of the lobby's ready check to the lobby screen, on the main thread (the check's
 * timer ends on a computation thread; the screen's ready and load steps navigate and touch views).
 */
class LobbyReadyConsumer(
    private val viewModel: LobbyViewModel,
    private val onLobbyReady: (Boolean) -> Unit,
) : Consumer<Boolean> {
    override fun accept(isReady: Boolean) {
        viewModel.viewModelScope.launch { onLobbyReady(isReady) }
    }
}
