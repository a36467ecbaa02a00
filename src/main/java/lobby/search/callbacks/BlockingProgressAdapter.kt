/*
 * Turns a Boolean flag into fragment calls: true goes to a1_2.showBlockingProgress and false to
 * a1_2.hideBlockingProgress, each given the fragment.
 */
package lobby.search.callbacks

import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.google.android.play.core.assetpacks.a1_2

class BlockingProgressAdapter(
    private val fragment: LobbySearchFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            a1_2.showBlockingProgress(fragment)
        } else {
            a1_2.hideBlockingProgress(fragment)
        }
    }
}
