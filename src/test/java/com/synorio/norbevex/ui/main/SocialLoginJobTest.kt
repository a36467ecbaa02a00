package com.synorio.norbevex.ui.main

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookActivity
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.loginregistration.MainLoginFragment
import gameserver.User
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/**
 * A guest signs in from the profile drawer with Google or Facebook (GoogleAuthClickedAction,
 * FacebookAuthClickedAction), or a first start from the login screen. The sign-in screens are
 * Google's and Facebook's: the test answers the activity the program started with what that screen
 * gives, and the program does the rest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class SocialLoginJobTest {
    private val server get() = MainHost.app.server
    private val session get() = MainHost.component.appSessionProvider.get()

    @After
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /** The user the app's session is signed in as at the stand-in. */
    private fun sessionUser(): String? {
        val token = session.loginPrefs.userAccessToken
        return synchronized(server.state) { server.state.accessTokens[token] }
    }

    /** The screen drawn once: the drawer slides as frames are drawn (the test runtime draws none by itself). */
    private fun draw(main: NorbevexMainActivity) {
        val screen = main.window.decorView
        screen.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    /** The toolbar's profile picture opens the drawer. */
    private fun openDrawer(main: NorbevexMainActivity): View {
        Finger.press(main.binding.toolbar.binding!!.profileImage)
        assertTrue(MainHost.idleUntil(10_000) { draw(main); main.binding.drawer.isDrawerOpen(Gravity.END) })
        return main.drawerLayoutsHelper.findProfileView()!!
    }

    /** The guest from the splash presses the drawer's [button]; the sign-in screen the program started. */
    private fun pressSignIn(main: NorbevexMainActivity, button: Int): ShadowActivity.IntentForResult {
        val drawer = openDrawer(main)
        assertFalse(drawer.findViewById<View>(R.id.logout_text_view)!!.isShown)
        // What was started before (the main screen's permission request) is not the sign-in.
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        Finger.press(drawer.findViewById<View>(button)!!)
        // The press is handled once the frame it waits for has been drawn.
        assertTrue(MainHost.idleUntil(5_000) { shadowOf(main).peekNextStartedActivityForResult() != null })
        return shadowOf(main).nextStartedActivityForResult
    }

    /** The stand-in's user signed in with [key] ("provider:token"): the session's, shown signed in by the drawer. */
    private fun assertSignedIn(main: NorbevexMainActivity, guest: String?, key: String): View {
        var user: User? = null
        assertTrue(MainHost.idleUntil(20_000) {
            user = synchronized(server.state) { server.state.users.values.firstOrNull { it.social == key } }
            draw(main)
            user != null && sessionUser() == user!!.id && !main.binding.drawer.isDrawerOpen(Gravity.END)
        })
        assertNotEquals(guest, user!!.id)
        assertFalse(session.loginPrefs.isGuest.get())
        val drawer = openDrawer(main)
        MainHost.idleUntil(5_000) { drawer.findViewById<TextView>(R.id.profile_user_name)!!.text.toString() == user!!.name }
        assertEquals(user!!.name, drawer.findViewById<TextView>(R.id.profile_user_name)!!.text.toString())
        assertTrue(drawer.findViewById<View>(R.id.logout_text_view)!!.isShown)
        assertFalse(drawer.findViewById<View>(R.id.profile_google_auth)!!.isShown)
        return drawer
    }

    /** Google's screen answers [started] with the chosen account and its id token (built by the SDK's own factory). */
    private fun answerGoogle(main: NorbevexMainActivity, started: ShadowActivity.IntentForResult) {
        assertEquals(SignInHubActivity::class.java.name, started.intent.component?.className)
        val account = GoogleSignInAccount.zaa(
            "g-1001", "google-id-token-1001", "ann@example.invalid", "Ann Example", "Ann", "Example",
            null, System.currentTimeMillis() / 1000 + 3600, "g-1001", emptySet<Scope>(),
        )
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account))
    }

    /** Google answers with an account and its id token: the stand-in signs in that Google user. */
    @Test
    fun googleAccountWithItsIdTokenSignsInThatUser() {
        val main = ConnectedMain.launchFromSplash()
        val guest = sessionUser()
        val started = pressSignIn(main, R.id.profile_google_auth)
        answerGoogle(main, started)

        val drawer = assertSignedIn(main, guest, "google:google-id-token-1001")
        // Signed in with Google, the drawer offers to connect Facebook.
        assertTrue(drawer.findViewById<View>(R.id.profile_facebook_auth)!!.isShown)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** Facebook answers with its access token: the stand-in signs in that Facebook user. */
    @Test
    fun facebookLoginWithItsAccessTokenSignsInThatUser() {
        val main = ConnectedMain.launchFromSplash()
        val guest = sessionUser()
        val started = pressSignIn(main, R.id.profile_facebook_auth)
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)

        // Facebook's screen: its login fragment answers the request it was given (under its
        // REQUEST_KEY, EXTRA_REQUEST) with an access token (under its RESULT_KEY).
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
        val token = AccessToken("fb-access-token-2002", request.applicationId, "fb-2002", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 3_600_000), Date(), null)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))

        val drawer = assertSignedIn(main, guest, "facebook:fb-access-token-2002")
        assertFalse(drawer.findViewById<View>(R.id.profile_facebook_auth)!!.isShown)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** The sign-in is cancelled: the guest stays signed in and nothing reaches the stand-in. */
    @Test
    fun cancelledGoogleSignInKeepsTheGuest() {
        val main = ConnectedMain.launchFromSplash()
        val guest = sessionUser()
        val started = pressSignIn(main, R.id.profile_google_auth)

        // The user backs out of Google's screen.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED,
            Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        // A few frames for whatever the program does next.
        repeat(10) { MainHost.idle() }

        assertEquals(guest, sessionUser())
        assertTrue(session.loginPrefs.isGuest.get())
        assertTrue(synchronized(server.state) { server.state.users.values.none { it.social != null } })
        val drawer = main.drawerLayoutsHelper.findProfileView()!!
        assertTrue(main.binding.drawer.isDrawerOpen(Gravity.END))
        assertTrue(drawer.findViewById<View>(R.id.profile_google_auth)!!.isShown)
        assertFalse(drawer.findViewById<View>(R.id.logout_text_view)!!.isShown)
    }

    /**
     * The login screen a first start without a session opens: its Google button asks for the
     * sign-in through the navigation (StartGoogleLogin); the stand-in signs in that Google user and
     * the login screen, told of the result, closes onto the lobby.
     */
    @Test
    fun loginScreensGoogleButtonSignsInAndClosesTheLoginScreen() {
        val main = MainActivityHost.launchMain().get()
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        val login = MainActivityHost.shownAs<MainLoginFragment>(main)!!
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        Finger.press(login.binding!!.googleButton)
        assertTrue(MainHost.idleUntil(5_000) { shadowOf(main).peekNextStartedActivityForResult() != null })
        answerGoogle(main, shadowOf(main).nextStartedActivityForResult)

        assertTrue(MainHost.idleUntil(20_000) {
            val user = synchronized(server.state) { server.state.users.values.firstOrNull { it.social == "google:google-id-token-1001" } }
            user != null && sessionUser() == user.id && MainActivityHost.destination(main) == "lobbyFragment" &&
                MainHost.navHost(main).childFragmentManager.fragments.none { it is MainLoginFragment }
        })
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
