package com.synorio.norbevex.ui.main

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.dialog3.InfoDialogFragment
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Logging out from the profile drawer (LogoutClickAction), confirmed on its popup. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LogoutJobTest {
    private val server get() = MainHost.app.server
    private var splash: ActivityController<SplashScreenActivity>? = null

    @After
    fun stop() {
        splash?.let { runCatching { it.pause().stop().destroy() } }
        MainHost.finishLaunched()
        server.stop()
    }

    /** The user the app's session is signed in as at the stand-in. */
    private fun sessionUser(): String? {
        val token = MainHost.component.appSessionProvider.get().loginPrefs.userAccessToken
        return synchronized(server.state) { server.state.accessTokens[token] }
    }

    /**
     * A user signed in with email opens the profile drawer and logs out; the popup asks, and its
     * log-out button drops the user's data: the program starts over from the splash, which signs
     * in a new guest.
     */
    @Test
    fun logoutConfirmedOnItsPopupStartsOverAsANewGuest() {
        val account = synchronized(server.state) {
            server.state.newUser("Ann Example").also { it.email = "ann@example.invalid"; it.password = "secret-1" }
        }
        // An earlier start signed in with email.
        MainHost.device()
        var done: Any? = null
        MainHost.component.appSessionProvider.get().signIn(account.email!!, account.password!!).subscribe({ done = it }, { done = it })
        MainHost.idleUntil(20_000) { done != null }
        MainHost.app.appPrefs.setVibrationEnabled(true)
        MainHost.loadSettings()
        val main = MainHost.setupMain()
        assertEquals(account.id, sessionUser())

        // The toolbar's profile picture opens the drawer.
        val profile = main.binding.toolbar.binding!!.profileImage
        assertTrue(profile.isShown)
        Finger.press(profile)
        // The drawer slides in as frames are drawn (the test runtime draws none by itself).
        val screen = main.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888))
        MainHost.idleUntil(10_000) { screen.draw(frame); main.binding.drawer.isDrawerOpen(Gravity.END) }
        val logout = main.drawerLayoutsHelper.findProfileView()!!.findViewById<View>(R.id.logout_text_view)!!
        assertTrue(logout.isShown)
        Finger.press(logout)

        var popup: InfoDialogFragment? = null
        MainHost.idleUntil(10_000) { popup = main.supportFragmentManager.findFragmentByTag("AlertInfoDialog") as? InfoDialogFragment; popup?.view != null }
        val view = popup!!.requireView()
        assertEquals("Log out", view.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Are you sure you want to log out?", view.findViewById<TextView>(R.id.descriptionText)!!.text.toString())
        // What was started before (the main screen's own requests) is not the restart.
        while (shadowOf(MainHost.app).nextStartedActivity != null) Unit
        val logOut = view.findViewById<View>(R.id.smallButton)!!
        assertTrue(logOut.isShown)
        Finger.press(logOut)

        var restart: Intent? = null
        MainHost.idleUntil(10_000) { generateSequence { shadowOf(MainHost.app).nextStartedActivity }.firstOrNull { it.component != null }?.also { restart = it } != null }
        assertEquals(SplashScreenActivity::class.java.name, restart?.component?.className)
        assertEquals(emptyMap<String, Any?>(), MainHost.app.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).all)

        // The splash starts over with no user: it signs in a new guest and goes on to the main screen.
        val started = Robolectric.buildActivity(SplashScreenActivity::class.java, restart).setup().also { splash = it }
        var next: Intent? = null
        MainHost.idleUntil(30_000) { shadowOf(started.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(NorbevexMainActivity::class.java.name, next?.component?.className)
        val guest = sessionUser()
        assertTrue(guest != null)
        assertNotEquals(account.id, guest)
        assertTrue(MainHost.component.appSessionProvider.get().loginPrefs.isGuest.get())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
