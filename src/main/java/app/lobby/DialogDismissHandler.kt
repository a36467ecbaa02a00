/*
 * Ignores its Int argument and tells the fragment's dialog queue, if any, that the dialog
 * finished, passing null.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class DialogDismissHandler(private val fragment: LobbyFragment) : Function1<Int, Unit> {
    override fun invoke(v: Int) {
        fragment.dialogQueue?.onDialogFinished(null);
    }

}
