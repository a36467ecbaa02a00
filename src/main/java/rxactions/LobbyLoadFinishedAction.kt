package rxactions

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.rxjava3.functions.Action

/**
 * Ends a lobby load, however it ended: the view model takes new loads again, then the lobby is
 * told the load is over.
 */
class LobbyLoadFinishedAction(
    private val onLoaded: () -> Unit,
    private val model: LobbyViewModel
) : Action {
    override fun run() {
        model.isLoading.set(false)
        onLoaded()
    }
}
