/*
 * Tells the fragment's dialog queue, if any, that the current dialog finished, passing false.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class TierTutorialHideAction(private val fragment: LobbyFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dialogQueue?.onDialogFinished(false);
    }
}
