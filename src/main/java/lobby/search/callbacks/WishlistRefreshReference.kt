/*
 * Bound, zero-argument reference to the view model's updateLobbyListAccordingToWishlistChanges.
 * Invoking it casts the stored receiver to LobbySearchViewModel and calls that method, so a
 * receiver of any other type throws ClassCastException.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class WishlistRefreshReference(
    receiver: Any?
) : FunctionReferenceImpl(0, receiver, LobbySearchViewModel::class.java, "updateLobbyListAccordingToWishlistChanges", "updateLobbyListAccordingToWishlistChanges()V", 0), Function0<Any?> {

    override fun invoke() {
        (receiver as LobbySearchViewModel).updateLobbyListAccordingToWishlistChanges()
    }
}
