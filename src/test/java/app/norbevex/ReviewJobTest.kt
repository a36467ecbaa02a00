package app.norbevex

import android.content.ComponentName
import android.content.pm.PackageManager
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The in-app review the lobby asks for (its pre-rating prompt's "rate"): the review flow runs
 * through Play's review manager and the lobby goes on after it. The requester makes its manager
 * itself (ReviewManagerFactory), so Play's FakeReviewManager can't be handed in; on this device
 * without the Play Store the request fails and the flow goes on without a review.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ReviewJobTest {
    @After fun stop() = MainHost.app.server.stop()

    @Test fun lobbyReviewRequestRunsItsFlowAndGoesOn() {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        var wentOn = false
        lobby.inappReviewInteractor.requestReview(main) { wentOn = true }
        assertTrue(MainHost.idleUntil(5_000) { wentOn })
        // Play's dialog activity is switched on for the flow
        val dialog = ComponentName(MainHost.app.packageName, PlayCoreDialogWrapperActivity::class.java.name)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, MainHost.app.packageManager.getComponentEnabledSetting(dialog))
    }
}
