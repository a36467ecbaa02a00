package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyObjectAction

/** The promotion bar was opened: its promotions count as seen. */
class PromotionBarStateHandler(private val fragment: LobbyFragment) : (LobbyObjectAction) -> Unit {
    override fun invoke(action: LobbyObjectAction) {
        if (action == LobbyObjectAction.BrazeObjectAction) {
            fragment.viewModel.markPromotionsSeen()
        }
    }
}
