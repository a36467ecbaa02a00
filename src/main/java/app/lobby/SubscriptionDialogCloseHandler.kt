/*
 * When the flag is true, tells the dialog queue its current dialog finished; false does nothing.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

class SubscriptionDialogCloseHandler(
    private val lobbyFragment: LobbyFragment
) : (Boolean) -> Unit {

    override fun invoke(needToShowMessage: Boolean) {
        if (needToShowMessage) {
            lobbyFragment.dialogQueue?.onDialogFinished(null)
        }
    }

}
