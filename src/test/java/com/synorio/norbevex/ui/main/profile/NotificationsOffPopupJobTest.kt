package com.synorio.norbevex.ui.main.profile

import android.Manifest
import android.view.View
import android.widget.TextView
import app.dialog3.InfoDialogFragment
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The popups the activity's navigation view model queues, as the main screen shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class NotificationsOffPopupJobTest {

    @After
    fun stop() { MainHost.finishLaunched(); MainHost.app.server.stop() }

    /**
     * The settings' notifications switch, pressed while notifications are on: the turn-off popup
     * shows over the lobby at once (not when the bonus page next opens), and its button closes it.
     */
    @Test
    fun turningNotificationsOffShowsItsPopupAtOnce() {
        // The user allowed notifications earlier (the permission prompt's grant).
        shadowOf(MainHost.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MainHost.app.appPrefs.getSettings().set(true)
        val main = MainHost.launchMain()
        main.drawerLayoutsHelper.findProfileView()!!.onSettingsClick()
        val fragments = MainHost.navHost(main).childFragmentManager
        MainHost.idleUntil(5_000) { fragments.fragments.any { it is ProfileSettingsDialog && it.view != null } }
        val settings = fragments.fragments.filterIsInstance<ProfileSettingsDialog>().single()
        Finger.press(settings.requireView().findViewById<View>(R.id.notifications_switch)!!)

        var popup: InfoDialogFragment? = null
        MainHost.idleUntil(5_000) { popup = main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") as? InfoDialogFragment; popup?.view != null }
        val texts = synchronized(MainHost.app.server.state) { MainHost.app.server.state.popups.getValue("push_notification_turn_off") }
        assertEquals((texts["title"] as Map<*, *>)["en"], popup!!.requireView().findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals(false, MainHost.app.appPrefs.getSettings().get())
        // Over the lobby, below the settings dialog.
        assertEquals(R.id.lobbyFragment, main.navController.previousBackStackEntry?.destination?.id)

        val button = popup!!.requireView().findViewById<View>(R.id.greenButton)!!
        Finger.press(button)
        assertTrue(MainHost.idleUntil(5_000) { main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") == null })
    }
}
