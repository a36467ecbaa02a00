/*
 * When the lobby becomes visible, calls the fragment's onResume directly; a false value does
 * nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class LobbyVisibilityHandler(
        private val fragment: LobbyFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            fragment.onResume()
        }
    }
}
