/*
 * Takes no arguments and asks LobbyViewModel to refresh the given view model's wishlist state.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel

class WishlistUpdateAction(private val viewModel: LobbyViewModel) : () -> Unit {

    override fun invoke() {
        LobbyViewModel.refreshWishlistState(viewModel)
    }
}
