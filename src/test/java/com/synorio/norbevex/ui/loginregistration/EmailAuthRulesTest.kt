package com.synorio.norbevex.ui.loginregistration

import android.view.View
import android.widget.EditText
import app.dialog3.InfoDialogFragment
import com.google.firebase.database.FirebaseDatabase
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.synorio.norbevex.ui.webview.WebViewActivity
import com.synorio.norbevex.util.view.TraceableWebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The login screens as a first start without a session reaches them (see [LoginJobsTest] for the
 * sign-in): registration by email, the form's checks before any request, the server's refusals
 * shown as popups, and the login screen's age agreement and close button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class EmailAuthRulesTest {

    private val server get() = MainActivityHost.app.server

    @After
    fun stop() { MainHost.finishLaunched(); server.stop() }

    private fun openEmailScreen(main: NorbevexMainActivity): AuthWithEmailFragment {
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        Finger.press(MainActivityHost.shownAs<MainLoginFragment>(main)!!.requireView().findViewById<View>(R.id.email_button)!!)
        return MainActivityHost.shownAs<AuthWithEmailFragment>(main)!!
    }

    private fun fill(screen: AuthWithEmailFragment, vararg fields: Pair<Int, String>) {
        val view = screen.requireView()
        fields.forEach { (id, text) -> view.findViewById<EditText>(id)!!.setText(text) }
        Finger.press(view.findViewById(R.id.auth_with_email_main_action)!!)
    }

    /** The popup the screen shows over itself (an error's or a rule's), by its key. */
    private fun popupKey(fragment: androidx.fragment.app.Fragment): String? = MainActivityHost.await(8_000) {
        fragment.childFragmentManager.fragments.filterIsInstance<InfoDialogFragment>().lastOrNull()?.popupModel?.key
    }

    /** A popup of the backend's settings (the realtime database's popups node), read by the app's settings load as the splash runs it. */
    private fun settingsPopups(vararg keys: String) {
        MainActivityHost.prepareDevice()
        keys.forEach { key ->
            FirebaseDatabase.getInstance().getReference("popups/values/$key").setValue(mapOf(
                "title" to mapOf("en" to "Title of $key"), "message" to mapOf("en" to "Text of $key"),
                "button1" to mapOf("action" to "DISMISS_POPUP", "image" to "green_button.png", "title" to mapOf("en" to "OK")),
            ))
        }
        MainHost.loadSettings()
        // MainHost's looper steps pause the frames; this test's screens run with free frames.
        ShadowChoreographer.setPaused(false)
    }

    private fun userCount() = synchronized(server.state) { server.state.users.size }

    /**
     * The email screen opens on registration: the new account is made on the server and its session
     * kept, and its lobby opens.
     */
    @Test
    fun registrationByEmailMakesTheAccountAndSignsIn() {
        val main = MainActivityHost.launchMain().get()
        val screen = openEmailScreen(main)
        fill(screen, R.id.firstNameEditText to "Bea", R.id.lastNameEditText to "Sample",
            R.id.emailEditText to "bea@example.invalid", R.id.passwordEditText to "pw-2")
        val token = MainActivityHost.await(8_000) {
            MainActivityHost.component.appSessionProvider.get().loginPrefs.userAccessToken.ifBlank { null }
        }
        assertNotNull(token)
        val user = synchronized(server.state) { server.state.users[server.state.accessTokens[token]] }!!
        assertEquals("bea@example.invalid", user.email)
        assertEquals("Bea Sample", user.name)
        // The new account's lobby opens with its onboarding.
        assertEquals("onBoardingDialog", MainActivityHost.await(10_000) { MainActivityHost.destination(main)?.takeIf { it == "onBoardingDialog" } })
    }

    /** The form's checks run in order and stop at the first: a missing last name is named before a bad email; neither reaches the server. */
    @Test
    fun registrationChecksTheFormBeforeAnyRequest() {
        settingsPopups("Signup_invalid_last_name", "Signup_invalid_email")
        val main = MainActivityHost.launchMain().get()
        val screen = openEmailScreen(main)
        val before = userCount()
        fill(screen, R.id.firstNameEditText to "Bea", R.id.lastNameEditText to "",
            R.id.emailEditText to "not-an-email", R.id.passwordEditText to "pw-2")
        assertEquals("Signup_invalid_last_name", popupKey(screen))
        assertEquals(before, userCount())
        assertEquals("authWithEmailFragment", MainActivityHost.destination(main))
    }

    /** The server refuses a second account for a known email and a wrong password: each shows an error popup and keeps the screen. */
    @Test
    fun serverRefusalsShowTheirErrorAndKeepTheScreen() {
        synchronized(server.state) { server.state.newUser("Ann Example").also { it.email = "ann@example.invalid"; it.password = "secret-1" } }
        val main = MainActivityHost.launchMain().get()
        val screen = openEmailScreen(main)
        val before = userCount()
        fill(screen, R.id.firstNameEditText to "Ann", R.id.lastNameEditText to "Other",
            R.id.emailEditText to "ann@example.invalid", R.id.passwordEditText to "pw-3")
        assertNotNull(popupKey(screen))
        assertEquals(before, userCount())
        assertEquals("", MainActivityHost.component.appSessionProvider.get().loginPrefs.userAccessToken)
        assertEquals("authWithEmailFragment", MainActivityHost.destination(main))
    }

    /**
     * Unticking the age agreement blocks the email login with the age popup; the close button
     * leaves the login screen for the lobby, which without a session opens a new login screen.
     */
    @Test
    fun ageAgreementGatesTheEmailLoginAndCloseLeaves() {
        settingsPopups("USER_NOT_ELIGIBLE_FOR_GAME_BY_AGE_ANDROID")
        val main = MainActivityHost.launchMain().get()
        val login = MainActivityHost.shownAs<MainLoginFragment>(main)!!
        val view = login.requireView()
        Finger.press(view.findViewById<View>(R.id.login_agreements_checkbox)!!)
        MainActivityHost.idle()
        Finger.press(view.findViewById<View>(R.id.email_button)!!)
        assertEquals("USER_NOT_ELIGIBLE_FOR_GAME_BY_AGE_ANDROID", popupKey(login))
        assertNull(MainActivityHost.navHost(main).childFragmentManager.fragments.filterIsInstance<AuthWithEmailFragment>().firstOrNull())
        Finger.press(view.findViewById<View>(R.id.close_button)!!)
        val next = MainActivityHost.await { MainActivityHost.shownAs<MainLoginFragment>(main)?.takeIf { it !== login } }
        assertNotNull(next)
        assertEquals("mainLoginFragment", MainActivityHost.destination(main))
        assertEquals(listOf("lobbyFragment", "mainLoginFragment"),
            main.navController.currentBackStack.value.mapNotNull { it.destination.id.takeIf { id -> id != main.navController.graph.id }?.let(main.resources::getResourceEntryName) })
    }

    /** The login screen's privacy link opens its page in the web view, which a close broadcast ends with an OK result. */
    @Test
    fun privacyLinkOpensTheWebViewAndACloseBroadcastEndsIt() {
        val main = MainActivityHost.launchMain().get()
        Finger.press(MainActivityHost.shownAs<MainLoginFragment>(main)!!.requireView().findViewById<View>(R.id.privacy_text)!!)
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        assertEquals(false, started.getBooleanExtra("EXTRA_BLOCK_LINKS", true))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        val webView = web.findViewById<TraceableWebView>(R.id.traceableWebView)!!.binding!!.webView
        assertEquals(started.getStringExtra("EXTRA_URL"), shadowOf(webView).lastLoadedUrl)
        web.sendBroadcast(android.content.Intent("INTENT_ACTION_CLOSE_WEBVIEW"))
        MainActivityHost.idle()
        assertTrue(web.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(web).resultCode)
    }

    /** A password reset for an email the server has no account for: the server's refusal shows an error popup and the reset screen stays. */
    @Test
    fun passwordResetRefusedByTheServerShowsAnErrorPopup() {
        // The splash loads the settings (the screen's copy among them) before the user sees this screen.
        settingsPopups()
        val main = MainActivityHost.launchMain().get()
        val screen = openEmailScreen(main)
        Finger.press(screen.requireView().findViewById(R.id.signInText)!!)
        // The link is at the end of the form: the user scrolls down to it.
        val forgot = screen.requireView().findViewById<View>(R.id.forgotText)!!
        screen.requireView().findViewById<android.widget.ScrollView>(R.id.scrollableContainer)!!.scrollTo(0, forgot.top)
        Finger.press(forgot)
        MainActivityHost.idle()
        fill(screen, R.id.emailEditText to "nobody@example.invalid")
        // Not an API error of the app's own, so it is shown as the unknown error (code -2).
        assertEquals("-2", popupKey(screen))
        assertEquals(AuthWithEmailScreenType.RESET_PASSWORD, screen.screenType)
    }
}
