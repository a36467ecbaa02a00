package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** With the prize loaded, the machine is opened. */
class PrizeOpenHandler<T : Any>(
    private val viewModel: LobbyViewModel,
    private val onPrizeReady: () -> Unit,
) : (T) -> Unit {
    override fun invoke(prize: T) {
        onPrizeReady()
    }
}
