package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A failed wishlist update redraws the lists from the wishlist as it stands. */
class WishlistErrorHandler(private val viewModel: LobbyViewModel) : () -> Unit {
    override fun invoke() {
        LobbyViewModel.refreshWishlistState(viewModel)
    }
}
