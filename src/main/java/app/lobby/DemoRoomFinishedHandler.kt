/*
 * When the demo room finishes and popups were shown, clears the view model's fields and then
 * resets the lobby; otherwise it does nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class DemoRoomFinishedHandler(
        private val fragment: LobbyFragment
) : (Boolean) -> Unit {
    override fun invoke(hasShownPopups: Boolean) {
        if (hasShownPopups) {
            fragment.viewModel.clearFields()
            fragment.resetLobby()
        }
    }
}
