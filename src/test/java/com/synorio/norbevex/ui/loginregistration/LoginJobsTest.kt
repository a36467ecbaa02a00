package com.synorio.norbevex.ui.loginregistration

import android.view.View
import android.widget.EditText
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The login screens as a first start without a session reaches them: the lobby sends the user to
 * the login screen, whose email button (the age agreement stands ticked on a first start) opens the email screen;
 * signing in there with an account the game server knows stores that account's session and
 * returns to the lobby.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LoginJobsTest {


    /** The main activity on a first start, ended with the test. */
    private fun launch() = MainActivityHost.launchMain().get()

    @After
    fun stop() {
        MainHost.finishLaunched()
        MainActivityHost.app.server.stop()
    }

    @Test
    fun emailSignInWithAServerAccountOpensItsSession() {
        val server = MainActivityHost.app.server
        val account = synchronized(server.state) {
            server.state.newUser("Ann Example").also { it.email = "ann@example.invalid"; it.password = "secret-1" }
        }
        val main = launch()
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        val login = MainActivityHost.shownAs<MainLoginFragment>(main)!!.requireView()
        Finger.press(login.findViewById<View>(R.id.email_button)!!)
        val email = MainActivityHost.shownAs<AuthWithEmailFragment>(main)!!
        assertEquals("authWithEmailFragment", MainActivityHost.destination(main))
        val view = email.requireView()
        Finger.press(view.findViewById<View>(R.id.signInText)!!)
        MainActivityHost.idle()
        view.findViewById<EditText>(R.id.emailEditText)!!.setText(account.email)
        view.findViewById<EditText>(R.id.passwordEditText)!!.setText(account.password)
        val action = view.findViewById<View>(R.id.auth_with_email_main_action)!!
        Finger.press(action)
        val token = MainActivityHost.await(8_000) {
            MainActivityHost.component.appSessionProvider.get().loginPrefs.userAccessToken.ifBlank { null }
        }
        assertNotNull(token)
        assertEquals(account.id, synchronized(server.state) { server.state.accessTokens[token] })
        // Signed in, both login screens leave: the lobby shows again.
        assertEquals("lobbyFragment", MainActivityHost.await(5_000) { MainActivityHost.destination(main)?.takeIf { it == "lobbyFragment" } })
    }

    /**
     * The login screen's close button (DismissLoginDialog) goes back to the lobby, which sent the
     * user there; with no session yet the lobby sends the user to the login screen again.
     */
    @Test
    fun closeButtonGoesBackToTheLobbyWhichAsksForALoginAgain() {
        val main = launch()
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        val shown = mutableListOf<String>()
        main.navController.addOnDestinationChangedListener { _, destination, _ -> shown += main.resources.getResourceEntryName(destination.id) }
        Finger.press(MainActivityHost.shownAs<MainLoginFragment>(main)!!.binding!!.closeButton)
        MainActivityHost.await(5_000) { shown.takeIf { it.size >= 3 } }
        // The listener first hears of the screen it was added on.
        assertEquals(listOf("mainLoginFragment", "lobbyFragment", "mainLoginFragment"), shown)
    }
}
