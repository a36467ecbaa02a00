/*
 * On each call, whatever Boolean it receives, asks LobbyViewModel to refresh the given view
 * model's wishlist state.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class LobbyListRefreshCallback(private val viewModel: LobbyViewModel) : (Boolean) -> Unit {

    override fun invoke(updateTag: Boolean) {
        LobbyViewModel.refreshWishlistState(viewModel)
    }
}
