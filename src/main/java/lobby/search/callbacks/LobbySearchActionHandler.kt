/*
 * Callback that takes a Disposable and shows the no-connection state on the lobby search view
 * model; it ignores the Disposable.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import io.reactivex.rxjava3.disposables.Disposable

class LobbySearchActionHandler(
    val viewModel: LobbySearchViewModel
) : Function1<Disposable, Unit> {

    override fun invoke(event: Disposable) {
        viewModel.showNoConnection()
    }
}
