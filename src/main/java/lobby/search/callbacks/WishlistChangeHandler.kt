/*
 * Callback that refreshes the lobby list from wishlist changes each time it is invoked, ignoring
 * the Boolean it receives.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel

class WishlistChangeHandler(
    val viewModel: LobbySearchViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        viewModel.updateLobbyListAccordingToWishlistChanges()
    }
}
