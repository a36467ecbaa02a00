package com.synorio.norbevex.ui.main

import android.view.View
import app.firebase.initUnsecuredSettingsJob
import com.google.firebase.database.FirebaseDatabase
import firebase.config.SettingsPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import android.widget.TextView
import app.dialog3.InfoDialogFragment
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The splash's startup against the game-server stand-in when it does not end on the main screen:
 * the backend's settings ask for a newer app version, or the backend refuses a banned user; and the
 * settings load's sync times when a read fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class StartupJobTest {
    private val server get() = MainHost.app.server
    private var splash: ActivityController<SplashScreenActivity>? = null

    @After
    fun stop() {
        splash?.let { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /** The settings force an update to a version above the app's: the update popup shows and the main screen never opens. */
    @Test
    fun aForcedUpdateShowsTheUpdatePopupAndNoMainScreen() {
        synchronized(server.state) { server.state.forceUpdateAndroidAppVersion = "9.3.0" }
        server.live.publishSettings()
        MainHost.device()
        MainHost.guestLogin()
        val popup = startUntilPopup()
        assertEquals("Update needed", text(popup, R.id.titleText))
        MainHost.idleUntil(3_000) { false }
        assertNull(shadowOf(splash!!.get()).nextStartedActivity)
    }

    /** The settings offer an update to a version above the app's: the popup offers it, and its other button goes on to the main screen. */
    @Test
    fun aSoftUpdateIsOfferedAndItsOtherButtonGoesOnToTheMainScreen() {
        synchronized(server.state) { server.state.softUpdateAndroidAppVersion = "9.3.0" }
        server.live.publishSettings()
        MainHost.device()
        MainHost.guestLogin()
        val popup = startUntilPopup()
        assertEquals("New version", text(popup, R.id.titleText))
        assertNull(shadowOf(splash!!.get()).nextStartedActivity)

        val later = popup.requireView().findViewById<View>(R.id.smallButton)!!
        Finger.press(later)
        var next: android.content.Intent? = null
        MainHost.idleUntil(10_000) { shadowOf(splash!!.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(NorbevexMainActivity::class.java.name, next?.component?.className)
    }

    /** A user the backend has banned comes back: the startup's read of the user is refused, and the ban popup shows, not the no-internet dialog. */
    @Test
    fun aBannedUsersStartShowsTheBanPopup() {
        MainHost.device()
        MainHost.guestLogin()
        synchronized(server.state) { server.state.users.values.single().banned = true }
        val popup = startUntilPopup()
        assertEquals("Account banned", text(popup, R.id.titleText))
        assertEquals("Your account has been banned from the game.", text(popup, R.id.descriptionText))
        assertNull(shadowOf(splash!!.get()).nextStartedActivity)
    }

    /** The copy's sync time moves on but the copy can't be read: its old sync time stays, so the next load reads the copy again. */
    @Test
    fun aCopyThatFailsToLoadKeepsItsOldSyncTime() {
        val key = "STRINGS_LAST_SYNCHRONIZATION_TIME_PREFERENCE_KEY"
        val load = { CoroutineScope(Dispatchers.IO).async { initUnsecuredSettingsJob() }.also { job -> MainHost.idleUntil(10_000) { job.isCompleted } } }
        load()
        val stored = SettingsPreferences.preferences.getLong(key, -1L)
        FirebaseDatabase.getInstance().getReference("strings/lastSynchronisation").setValue(stored + 1)
        FirebaseDatabase.getInstance().getReference("strings/values").setValue("unreadable")
        load()
        assertEquals(stored, SettingsPreferences.preferences.getLong(key, -1L))
    }

    /** Launches the splash (the launcher) and lets its startup run until it shows a popup. */
    private fun startUntilPopup(): InfoDialogFragment {
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().also { splash = it }
        val popup = { controller.get().supportFragmentManager.findFragmentByTag("AlertInfoDialog") as? InfoDialogFragment }
        MainHost.idleUntil(30_000) { popup()?.view != null }
        return checkNotNull(popup()) { "the splash showed no popup" }
    }

    private fun text(popup: InfoDialogFragment, id: Int) =
        popup.requireView().findViewById<TextView>(id)!!.text.toString()
}
