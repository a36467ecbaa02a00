package com.synorio.norbevex.util.dialogs.onboarding

import com.synorio.norbevex.Finger
import android.view.View
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding the lobby opens for a user who has not been through it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class OnBoardingJobTest {

    @After
    fun stop() {
        MainHost.finishLaunched()
        MainHost.app.server.stop()
    }

    private fun onBoarding(main: NorbevexMainActivity): OnBoardingDialog? =
        MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<OnBoardingDialog>().firstOrNull()?.takeIf { it.view != null }

    /**
     * A first start signs in a new guest: once the lobby has loaded, the onboarding opens. Its next
     * button turns its pages to the last one, whose button closes it; the lobby then counts the
     * onboarding as done and does not open it again when the user comes back to the app.
     */
    @Test
    fun aNewUserSeesTheOnboardingOnceThroughToItsLastPage() {
        val main = MainHost.launchMain(onboarded = false)
        val host = MainHost.navHost(main)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        assertTrue(MainHost.idleUntil(20_000) { onBoarding(main) != null })
        assertEquals(R.id.onBoardingDialog, host.navController.currentDestination?.id)

        val dialog = onBoarding(main)!!
        val next = dialog.requireView().findViewById<View>(R.id.rightButton)!!
        val finish = dialog.requireView().findViewById<View>(R.id.leftButton)!!
        repeat(4) {
            if (finish.visibility != View.VISIBLE) Finger.press(next)
            MainHost.idle()
        }
        assertEquals(View.VISIBLE, finish.visibility)
        Finger.press(finish)
        assertTrue(MainHost.idleUntil(5_000) { onBoarding(main) == null && host.navController.currentDestination?.id == R.id.lobbyFragment })
        assertTrue(lobby.viewModel.appPrefs.isTutorialDone())

        MainHost.leaveAndReturn(main)
        assertTrue(MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive })
        MainHost.idleUntil(1_000) { onBoarding(main) != null }
        assertNull(onBoarding(main))
        assertEquals(R.id.lobbyFragment, host.navController.currentDestination?.id)
    }
}
