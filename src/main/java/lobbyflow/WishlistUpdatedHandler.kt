package lobbyflow

import com.synorio.norbevex.ui.lobby.LobbyViewModel

/** A wishlist change re-applies the wishlist flags to the lobby lists. */
class WishlistUpdatedHandler(private val viewModel: LobbyViewModel) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        LobbyViewModel.refreshWishlistState(viewModel)
    }
}
