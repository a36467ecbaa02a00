/*
 * Shows the blocking progress over the lobby fragment when given true and hides it when given
 * false.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.google.android.play.core.assetpacks.a1_2

class ProgressVisibilityHandler(
    private val receiver: LobbyFragment,
) : (Boolean) -> Unit {

    override fun invoke(flag: Boolean) {
        if (flag) a1_2.showBlockingProgress(receiver) else a1_2.hideBlockingProgress(receiver)
    }
}
