package com.synorio.norbevex.ui.developer

import com.synorio.norbevex.Finger
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.developer.developermenu.NorbevexDeveloperMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The developer menu as the profile drawer opens it, and its backend address switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DeveloperJobsTest {

    @Before
    fun signIn() = MainActivityHost.loginAsGuest()

    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun developerMenuSwitchesTheBackendAddressAndRestarts() {
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onDeveloperMenuClick()
        val menu = MainActivityHost.shownAs<NorbevexDeveloperMenuFragment>(main)!!
        assertEquals("norbevexDeveloperMenuFragment", MainActivityHost.destination(main))
        val view = menu.requireView()
        val server = MainActivityHost.app.server
        // The address field starts with the backend address in use.
        assertEquals(server.url, view.findViewById<EditText>(R.id.nameInput)!!.text.toString())
        val other = server.url + "next/"
        view.findViewById<EditText>(R.id.nameInput)!!.setText(other)
        Finger.press(view.findViewById<TextView>(R.id.rightButton)!!)
        val prefs = MainActivityHost.app.getSharedPreferences("BACKEND_URL", Context.MODE_PRIVATE)
        assertEquals(other, prefs.getString("BACKEND_URL", null))
        // The app starts over from its launcher.
        val restart = shadowOf(MainActivityHost.app).nextStartedActivity
        assertEquals("com.synorio.norbevex.ui.main.SplashScreenActivity", restart?.component?.className)
    }
}
