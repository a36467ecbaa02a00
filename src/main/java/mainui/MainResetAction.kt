/*
 * Action that sends the main activity back to the lobby.
 */
package mainui

import com.synorio.norbevex.ui.main.NorbevexMainActivity

class MainResetAction(private val activity: NorbevexMainActivity) : () -> Unit {
    override fun invoke() {
        activity.navigateToLobby()
    }
}
