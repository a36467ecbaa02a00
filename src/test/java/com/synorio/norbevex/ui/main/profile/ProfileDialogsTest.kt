package com.synorio.norbevex.ui.main.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.MainActivityHost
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
 * The profile drawer's settings and support dialogs as the main activity opens them, and the
 * screens the support dialog leads to (FAQ, delete account).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class ProfileDialogsTest {

    @Before
    fun signIn() = MainActivityHost.loginAsGuest()

    @After
    fun stop() = MainActivityHost.app.server.stop()

    @Test
    fun settingsDialogOpensFromTheProfileDrawer() {
        val main = MainActivityHost.launchMain().get()
        println("dest: ${MainActivityHost.destination(main)}")
        main.drawerLayoutsHelper.findProfileView()!!.onSettingsClick()
        val dialog = MainActivityHost.shownAs<ProfileSettingsDialog>(main)
        assertNotNull(dialog)
        assertEquals("profileSettingsDialog", MainActivityHost.destination(main))
        println("settings title: ${dialog!!.requireView().findViewById<android.widget.TextView>(R.id.settings_title)!!.text}")
    }

    @Test
    fun supportDialogLeadsToTheFaqAndToAccountDeletion() {
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onSupportClick()
        val support = MainActivityHost.shownAs<ProfileSupportDialog>(main)!!
        val deleteButton = support.requireView().findViewById<View>(R.id.secondButton)!!
        assertEquals(View.VISIBLE, deleteButton.visibility)
        MainActivityHost.tap(deleteButton)
        assertNotNull(MainActivityHost.shownAs<DeleteAccountDialog>(main))
        assertEquals("deleteAccountDialog", MainActivityHost.destination(main))
        main.navController.popBackStack()
        MainActivityHost.idle()
        MainActivityHost.shownAs<ProfileSupportDialog>(main)!!.requireView().findViewById<View>(R.id.thirdButton)!!.let(MainActivityHost::tap)
        val faq = MainActivityHost.shownAs<NorbevexFaqFragment>(main)!!
        val list = MainActivityHost.await { faq.view?.let { findList(it) }?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        println("unknown: ${MainActivityHost.app.server.unknownRequests}")
        assertEquals(MainActivityHost.app.server.state.faq.size, list?.adapter?.itemCount)
    }

    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }
}
