package com.synorio.norbevex.ui.loginregistration

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailFragment
import com.synorio.norbevex.ui.loginregistration.email.AuthWithEmailScreenType
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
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


    /**
     * The main activity on a first start, after the splash's steps before it: the device's network
     * and the settings (the screens' copy; without them the activity hands back to the splash).
     * Ended with the test.
     */
    private fun launch(): NorbevexMainActivity {
        MainHost.device()
        MainHost.loadSettings()
        return MainHost.setupMain().also { MainHost.idle() }
    }

    /** The nav host's [T], once its view is laid out (frames come as the clock moves, see [MainHost.idle]). */
    private inline fun <reified T : Fragment> onScreen(main: NorbevexMainActivity): T {
        MainHost.idleUntil(5_000) { (ConnectedMain.shown(main) as? T)?.view?.isLaidOut == true }
        return ConnectedMain.shown(main) as T
    }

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
        val login = onScreen<MainLoginFragment>(main).requireView()
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        Finger.press(login.findViewById<View>(R.id.email_button)!!)
        val email = onScreen<AuthWithEmailFragment>(main)
        assertEquals("authWithEmailFragment", MainActivityHost.destination(main))
        val view = email.requireView()
        Finger.press(view.findViewById<View>(R.id.signInText)!!)
        MainHost.idleUntil(5_000) { email.screenType == AuthWithEmailScreenType.SIGN_IN }
        view.findViewById<EditText>(R.id.emailEditText)!!.setText(account.email)
        view.findViewById<EditText>(R.id.passwordEditText)!!.setText(account.password)
        val action = view.findViewById<View>(R.id.auth_with_email_main_action)!!
        Finger.press(action)
        val loginPrefs = MainActivityHost.component.appSessionProvider.get().loginPrefs
        MainHost.idleUntil(8_000) { loginPrefs.userAccessToken.isNotBlank() }
        val token = loginPrefs.userAccessToken
        assertEquals(account.id, synchronized(server.state) { server.state.accessTokens[token] })
        // Signed in, both login screens leave: the lobby shows again.
        MainHost.idleUntil(5_000) { MainActivityHost.destination(main) == "lobbyFragment" }
        assertEquals("lobbyFragment", MainActivityHost.destination(main))
    }

    /**
     * The login screen's close button (DismissLoginDialog) goes back to the lobby, which sent the
     * user there; with no session yet the lobby sends the user to the login screen again.
     */
    @Test
    fun closeButtonGoesBackToTheLobbyWhichAsksForALoginAgain() {
        val main = launch()
        val login = onScreen<MainLoginFragment>(main)
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        val shown = mutableListOf<String>()
        main.navController.addOnDestinationChangedListener { _, destination, _ -> shown += main.resources.getResourceEntryName(destination.id) }
        Finger.press(login.binding!!.closeButton)
        MainHost.idleUntil(5_000) { shown.size >= 3 }
        // The listener first hears of the screen it was added on.
        assertEquals(listOf("mainLoginFragment", "lobbyFragment", "mainLoginFragment"), shown)
    }
}
