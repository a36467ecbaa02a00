/*
 * Error callback that hides the no-connection state on the view model; it ignores the Throwable.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

class LobbySearchErrorHandler(
    val viewModel: LobbySearchViewModel
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        viewModel.hideNoConnection()
    }
}
