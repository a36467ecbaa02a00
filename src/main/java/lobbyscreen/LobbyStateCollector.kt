package lobbyscreen

import androidx.core.view.isVisible
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The beginners' tutorial bubble is shown while the view model's tutorial state is on. */
class LobbyStateCollector(
    private val viewModel: LobbyViewModel,
    private val fragment: LobbyFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.beginnersFtueState.collect { isShown ->
            fragment.binding?.layoutLobbyTutorial?.isVisible = isShown
        }
    }
}
