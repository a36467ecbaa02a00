package lobby.search.callbacks

import androidx.core.view.isVisible
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment

/**
 * Called while the keyboard is open: the cancel button shows, so typing can always be dropped.
 */
class KeyboardVisibilityHandler(
    private val fragment: LobbySearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding?.searchCancel?.isVisible = true
    }
}
