/*
 * When told that a new dialog cannot open, reports the current dialog as finished to the lobby
 * fragment's dialog queue, if there is one; otherwise it does nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class PersonalOfferDialogStateHandler(private val fragment: LobbyFragment) : (Boolean) -> Unit {

    override fun invoke(canOpenNewDialog: Boolean) {
        if (!canOpenNewDialog) {
            val dialogQueue = fragment.dialogQueue
            if (dialogQueue != null) {
                dialogQueue.onDialogFinished(null)
            }
        }
    }
}
