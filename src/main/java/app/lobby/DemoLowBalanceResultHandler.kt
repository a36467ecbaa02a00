package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyFragment

/** The demo low balance dialog has closed: the lobby's dialog queue goes on. */
class DemoLowBalanceResultHandler(private val fragment: LobbyFragment) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        fragment.dialogQueue?.onDialogFinished(false)
    }
}
