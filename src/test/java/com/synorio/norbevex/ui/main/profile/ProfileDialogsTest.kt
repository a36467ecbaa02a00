/*
 * Drives the main activity under Robolectric through the profile drawer's settings, support and
 * terms entries, and checks which dialog, screen or activity each one leads to. Every test signs
 * in as a guest first, and afterwards finishes the launched activities and stops the server. The
 * dialog tests read what the navigation shows through MainActivityHost.shownAs and destination.
 * The terms test takes the intent the main activity started and builds that activity itself. Two
 * recursive helpers walk the view tree, one to find a WebView and one to find the first
 * RecyclerView.
 */
package com.synorio.norbevex.ui.main.profile

import android.view.View
import android.webkit.WebView
import com.synorio.norbevex.Finger
import com.synorio.norbevex.ui.webview.WebViewActivity
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.faq.NorbevexFaqFragment
import com.synorio.norbevex.ui.main.profile.settings.ProfileSettingsDialog
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog
import com.synorio.delete_account.impl.ui.DeleteAccountDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile drawer's settings and support dialogs as the main activity opens them, the screens
 * the support dialog leads to (FAQ, delete account), and the terms page in the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ProfileDialogsTest {

    /**
     * Runs before each test, so every launchMain below starts with a guest account.
     */
    @Before
    fun signIn() = MainActivityHost.loginAsGuest()

    /**
     * Runs after each test: the launched activities are finished first, and the server is stopped
     * after them.
     */
    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun settingsDialogOpensFromTheProfileDrawer() {
        val main = MainActivityHost.launchMain().get()
        println("dest: ${MainActivityHost.destination(main)}")
        main.drawerLayoutsHelper.findProfileView()!!.onSettingsClick()
        // shownAs gives a nullable result, so the assertNotNull below fails the test when the
        // dialog never appears.
        val dialog = MainActivityHost.shownAs<ProfileSettingsDialog>(main)
        assertNotNull(dialog)
        assertEquals("profileSettingsDialog", MainActivityHost.destination(main))
        // Each switch is labelled from the backend's copy.
        val labels = listOf(R.id.settings_title, R.id.icon_chat_title, R.id.music_title, R.id.sounds_title, R.id.notification_title)
            .map { dialog!!.requireView().findViewById<android.widget.TextView>(it)!!.text.toString() }
        // The expected order follows the id list above: the dialog's title first, then the four
        // switch labels.
        assertEquals(listOf("Settings", "Chat icon", "Music", "Sounds", "Notifications"), labels)
    }

    @Test
    fun supportDialogLeadsToTheFaqAndToAccountDeletion() {
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onSupportClick()
        val support = MainActivityHost.shownAs<ProfileSupportDialog>(main)!!
        // secondButton is the entry that leads to account deletion, and thirdButton the one that
        // leads to the FAQ, as the presses below show.
        val deleteButton = support.requireView().findViewById<View>(R.id.secondButton)!!
        assertEquals(View.VISIBLE, deleteButton.visibility)
        Finger.press(deleteButton)
        assertNotNull(MainActivityHost.shownAs<DeleteAccountDialog>(main))
        assertEquals("deleteAccountDialog", MainActivityHost.destination(main))
        // Popping the back stack makes the support dialog current again; the code looks it up
        // afresh instead of reusing the earlier reference.
        main.navController.popBackStack()
        MainActivityHost.idle()
        MainActivityHost.shownAs<ProfileSupportDialog>(main)!!.requireView().findViewById<View>(R.id.thirdButton)!!.let(Finger::press)
        val faq = MainActivityHost.shownAs<NorbevexFaqFragment>(main)!!
        // await keeps polling until the block is non-null; takeIf keeps it null while the list has
        // no items, so the wait lasts until the adapter is filled.
        val list = MainActivityHost.await { faq.view?.let { findList(it) }?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        println("unknown: ${MainActivityHost.app.server.unknownRequests}")
        // One row for each FAQ entry in the server's state; for example, 4 entries mean an
        // itemCount of 4.
        assertEquals(MainActivityHost.app.server.state.faq.size, list?.adapter?.itemCount)
    }

    @Test
    fun termsOpenInTheWebView() {
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onTermsClick()
        // Robolectric only records the started intent. The test then builds the WebViewActivity
        // from that intent itself.
        val started = org.robolectric.Shadows.shadowOf(main).nextStartedActivity!!
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        val web = org.robolectric.Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        MainActivityHost.idle()
        val webView = findView(web.window.decorView) { it is WebView } as WebView
        // Robolectric's WebView shadow keeps the last URL that was loaded, and it must equal the
        // intent's EXTRA_URL extra.
        assertEquals(started.getStringExtra("EXTRA_URL"), org.robolectric.Shadows.shadowOf(webView).lastLoadedUrl)
    }

    /**
     * This is a depth-first search in which a view is tested before its children, and the first
     * match in child order wins; it returns null when nothing matches.
     */
    private fun findView(v: View, match: (View) -> Boolean): View? = when {
        match(v) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), match) }
        else -> null
    }

    /**
     * The same walk for RecyclerView only; it stops at the first one it finds and does not look
     * inside it.
     */
    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
