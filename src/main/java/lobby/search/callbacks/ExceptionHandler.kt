/*
 * Forwards each throwable passed to this callback, unchanged, to the search view model's
 * processException.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

internal class ExceptionHandler(private val viewModel: LobbySearchViewModel) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.processException(throwable)
    }

}
