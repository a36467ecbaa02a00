package com.synorio.norbevex.util.dialogs

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Dialogs the lobby opens on its own as it loads: the pre-rating prompt on the app's second start,
 * the happy hour the backend runs and the backend's time-limited personal offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LobbyStartDialogsJobTest {

    /** The program as it starts a second time: a first start has left its count in the app prefs. */
    class SecondStartApp : StartApp() {
        override fun onCreate() {
            getSharedPreferences("app_prefs", 0).edit().putInt("APP_LAUNCH_COUNTER", 1).commit()
            super.onCreate()
        }
    }

    @After
    fun stop() = MainHost.app.server.stop()

    private fun loadedLobby(): NorbevexMainActivity {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        assertTrue(MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive })
        return main
    }

    private inline fun <reified T : DialogFragment> shown(main: NorbevexMainActivity): T? {
        var dialog: T? = null
        MainHost.idleUntil(10_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        return dialog
    }

    /** The second start is counted, and the lobby's load asks for a rating. */
    @Test
    @Config(application = SecondStartApp::class)
    fun secondStartShowsThePreRatingPrompt() {
        // The prompt opens as the lobby's load starts (the lobby pauses under it).
        val main = MainHost.launchMain()
        assertEquals(2, MainHost.app.appPrefs.getVersionCode())
        assertNotNull(shown<PreRatingDialog>(main))
    }

    /** A happy hour running on the backend: its dialog, with the backend's discount. */
    @Test
    fun runningHappyHourShowsItsDialog() {
        synchronized(MainHost.app.server.state) { MainHost.app.server.state.happyHourDiscount = 30 }
        val main = loadedLobby()
        val dialog = shown<HappyHourDialog>(main)
        assertNotNull(dialog)
        assertTrue(dialog!!.requireView().findViewById<TextView>(R.id.happy_hour_discount)!!.text.startsWith("30% "))
    }

    /** A time-limited personal offer running on the backend: its dialog, for that offer's store item. */
    @Test
    fun aRunningTimeLimitedOfferShowsItsDialog() {
        val state = MainHost.app.server.state
        val now = System.currentTimeMillis()
        synchronized(state) { state.timeLimitedOffers += gameserver.TimeLimitedOffer("c1", state.storeItems.first().id, 500, now - 60_000, now + 3_600_000) }
        val main = loadedLobby()
        val dialog = shown<com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.ui.TimeLimitedPersonalOfferDialog>(main)
        assertNotNull(dialog)
        assertEquals(state.storeItems.first().id, dialog!!.args.model?.storeItemId)
        assertEquals(emptyList<Any>(), MainHost.app.server.unknownRequests)
    }
}
