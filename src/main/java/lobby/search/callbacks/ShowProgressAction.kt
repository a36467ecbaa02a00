/*
 * Makes the count text visible, and does nothing when the fragment's binding is null.
 */
package lobby.search.callbacks

import androidx.core.view.isVisible
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment

class ShowProgressAction(
    private val fragment: LobbySearchFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding?.countText?.isVisible = true
    }
}
