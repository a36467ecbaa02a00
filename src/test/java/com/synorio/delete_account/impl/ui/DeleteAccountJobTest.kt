package com.synorio.delete_account.impl.ui

import com.synorio.norbevex.Finger
import android.view.View
import com.synorio.norbevex.MainActivityHost
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * DeleteAccountDialog as the profile's support dialog opens it (see ProfileDialogsTest for the way
 * there): its close button keeps the account; its delete button removes it on the game server,
 * and the app then starts over from its launcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DeleteAccountJobTest {

    @Before
    fun signIn() = MainActivityHost.loginAsGuest()

    @After
    fun stop() { MainHost.finishLaunched(); MainActivityHost.app.server.stop() }

    @Test
    fun deleteButtonRemovesTheAccountAndStartsOver() {
        val server = MainActivityHost.app.server
        val main = MainActivityHost.launchMain().get()
        main.drawerLayoutsHelper.findProfileView()!!.onSupportClick()
        val support = MainActivityHost.shownAs<ProfileSupportDialog>(main)!!
        Finger.press(support.requireView().findViewById<View>(R.id.secondButton)!!)
        val dialog = MainActivityHost.shownAs<DeleteAccountDialog>(main)!!
        // The buttons get their listeners from the dialog's first state, once it is started.
        MainActivityHost.idle()
        val view = dialog.requireView()
        // The account of the session in use.
        val userId = MainActivityHost.component.appSessionProvider.get().loginPrefs.userAccessToken
            .let { synchronized(server.state) { server.state.accessTokens[it] } }!!
        // The server keeps the account until the delete button is pressed.
        Finger.press(view.findViewById<View>(R.id.bottom_close_button)!!)
        MainActivityHost.idle()
        assertEquals("profileSupportDialog", MainActivityHost.destination(main))
        assertTrue(synchronized(server.state) { server.state.users.containsKey(userId) })
        Finger.press(MainActivityHost.shownAs<ProfileSupportDialog>(main)!!.requireView().findViewById(R.id.secondButton)!!)
        val again = MainActivityHost.shownAs<DeleteAccountDialog>(main)!!
        MainActivityHost.idle()
        // What was started before (the main screen's permission request) is not the restart.
        while (shadowOf(MainActivityHost.app).nextStartedActivity != null) Unit
        Finger.press(again.requireView().findViewById<View>(R.id.delete_button)!!)
        val restart = MainActivityHost.await(8_000) {
            generateSequence { shadowOf(MainActivityHost.app).nextStartedActivity }.firstOrNull { it.component != null }
        }
        assertEquals("com.synorio.norbevex.ui.main.SplashScreenActivity", restart?.component?.className)
        assertFalse(synchronized(server.state) { server.state.users.containsKey(userId) })
    }
}
