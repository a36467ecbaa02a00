/*
 * Launches the main activity with a fragment lifecycle callback that records the parent of every
 * BlockingDialog attached in the activity. It checks that each of these dialogs sat over the
 * lobby. It then checks that the lobby's dialog is gone once its view model reports the lobby
 * active. The app's server is stopped after each test.
 */
package app.dialog2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared progress dialogs as the program shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ProgressDialogJobTest {
    @After
    fun stop() = MainHost.app.server.stop()

    /** The lobby blocks input with BlockingDialog while its first load runs and takes it away once the server answered. */
    @Test
    fun lobbyBlocksWhileItLoads() {
        val shownOver = mutableListOf<Fragment?>()
        // The callback is registered with its recursive flag set to true, so it also sees dialogs
        // added through child fragment managers such as the lobby's.
        val main = MainHost.launchMain { activity ->
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                    if (f is BlockingDialog) shownOver += f.parentFragment
                }
            }, true)
        }
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        // isNotEmpty is needed because all is true for an empty list, which would let the test
        // pass if no dialog was ever attached.
        assertTrue(shownOver.isNotEmpty() && shownOver.all { it === lobby })
        // Both conditions are polled together for up to 20 seconds. The asserts below repeat them,
        // so a timeout fails instead of passing quietly.
        MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive && lobby.childFragmentManager.findFragmentByTag("blocking_progress") == null }
        assertTrue(lobby.viewModel.isLobbyActive)
        assertNull(lobby.childFragmentManager.findFragmentByTag("blocking_progress"))
    }
}
