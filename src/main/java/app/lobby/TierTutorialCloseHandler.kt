/*
 * Ignores its Boolean and tells the fragment's dialog queue, if any, that the dialog finished,
 * passing false.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class TierTutorialCloseHandler(private val fragment: LobbyFragment) : Function1<Boolean, Unit> {
    override fun invoke(v: Boolean) {
        fragment.dialogQueue?.onDialogFinished(false);
    }

}
