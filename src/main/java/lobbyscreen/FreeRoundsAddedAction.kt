package lobbyscreen

import com.synorio.norbevex.ui.lobby.LobbyFragment

/**
 * The free round indicator has shown the rounds added: the user, whose free rounds the bottom bar
 * counts, is read again.
 */
class FreeRoundsAddedAction(
    private val fragment: LobbyFragment,
    private val earnedAmount: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshUser()
    }
}
