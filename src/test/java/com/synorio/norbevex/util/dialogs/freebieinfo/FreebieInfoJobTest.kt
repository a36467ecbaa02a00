package com.synorio.norbevex.util.dialogs.freebieinfo

import android.view.View
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The freebie shop's info button, which opens the info dialog for the user's kind (outside the club's A/B test, in it, or a club member). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class FreebieInfoJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    private fun destination(main: NorbevexMainActivity) = MainHost.navHost(main).navController.currentDestination?.id

    /** Opens the freebie shop from the profile drawer's keys and presses its info button. */
    private fun pressInfo(main: NorbevexMainActivity) {
        val freebie = ConnectedMain.openFreebieShop(main)
        Finger.press(freebie.requireView().findViewById<View>(R.id.freebieShopInfoButton)!!)
    }

    @Test
    fun infoButtonOpensTheFreebieInfoForAUserOutsideTheClub() {
        val main = ConnectedMain.launchFromSplash()
        pressInfo(main)
        MainHost.idleUntil(5_000) { destination(main) == R.id.freebieInfoDialog && MainHost.navHost(main).childFragmentManager.fragments.any { it is FreebieInfoDialog } }
        assertEquals(R.id.freebieInfoDialog, destination(main))
        // Its button closes it.
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<FreebieInfoDialog>().single()
        Finger.press(dialog.binding!!.button)
        MainHost.idleUntil(5_000) { destination(main) != R.id.freebieInfoDialog }
        assertEquals(R.id.storeContainerFragment, destination(main))
    }

    /** A user in the club's A/B test who is not a member gets the info for non-members. */
    @Test
    fun infoButtonOpensTheNonSubscriberInfoForAUserInTheClubTest() {
        server.state.newUserPlayerType = "not_vip"
        val main = ConnectedMain.launchFromSplash()
        pressInfo(main)
        MainHost.idleUntil(5_000) { destination(main) == R.id.freebieInfoForNonSubscriberDialog }
        assertEquals(R.id.freebieInfoForNonSubscriberDialog, destination(main))
    }

    @Test
    fun infoButtonOpensTheSubscriberInfoForAClubMember() {
        server.state.newUserPlayerType = "subscriber"
        val main = ConnectedMain.launchFromSplash()
        pressInfo(main)
        MainHost.idleUntil(5_000) { destination(main) == R.id.freebieInfoForSubscriberDialog }
        assertEquals(R.id.freebieInfoForSubscriberDialog, destination(main))
    }
}
