/*
 * Emits the given event into the view model's lobbyEvents; because it suspends, it must run inside
 * a coroutine.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import app.norbevex.viewmodel.SimpleViewModel

suspend fun navigateToCoroutine(viewModel: LobbyViewModel, event: LobbyEvent) {
    viewModel.lobbyEvents.emit(event)
}
