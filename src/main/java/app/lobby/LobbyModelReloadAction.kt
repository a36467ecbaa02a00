/*
 * Ignores the Disposable it is given and shows the view model's no-connection state, which fits a
 * subscribe-time hook.
 */
package app.lobby

import io.reactivex.rxjava3.disposables.Disposable
import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyModelReloadAction(
        private val viewModel: LobbyViewModel
) : (Disposable) -> Unit {
    override fun invoke(event: Disposable) {
        viewModel.showNoConnection()
    }
}
