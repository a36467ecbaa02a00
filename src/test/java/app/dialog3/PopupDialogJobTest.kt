package app.dialog3

import android.view.View
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared info popup (InfoDialogFragment) as the main screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PopupDialogJobTest {
    @After
    fun stop() = MainHost.app.server.stop()

    /**
     * The server bans the user during the session: the lobby's next read of the user brings the
     * main screen's ban popup, whose button ends the session (the main screen closes).
     */
    @Test
    fun bannedUserGetsTheBanPopupWhoseButtonEndsTheSession() {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        assertTrue(main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") == null)
        val server = MainHost.app.server.state
        synchronized(server) { server.users.values.forEach { it.banned = true } }
        lobby.viewModel.refreshUser()
        assertTrue(MainHost.idleUntil(20_000) { main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") is InfoDialogFragment })

        val popup = main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") as InfoDialogFragment
        MainHost.idleUntil(5_000) { popup.view != null }
        // Its green button acts on a finger's release.
        Finger.press(popup.requireView().findViewById<View>(R.id.greenButton)!!)
        assertTrue(MainHost.idleUntil(5_000) { main.isFinishing })
        assertTrue(MainHost.app.sessionEnded)
    }
}
