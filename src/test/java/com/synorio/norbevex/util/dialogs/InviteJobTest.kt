package com.synorio.norbevex.util.dialogs

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.promotions.BonusItemType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.bonus.PromotionHolder

/** The store's invite-friends bonus, which opens the invite dialog; its button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class InviteJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    @Test
    fun inviteFriendsBonusOpensTheInviteDialogWhoseButtonClosesIt() {
        val main = ConnectedMain.launch()
        val bonus = ConnectedMain.openBonusPage(main)
        val invite = { bonus.adapter!!.currentList.indexOfFirst { it is BonusItem.PromotionModel && it.type == BonusItemType.BONUS_INVITE_FRIENDS } }
        MainHost.idleUntil(10_000) { invite() >= 0 }
        // The bonus's own row as the page's list shows it (scrolled to, frames pass until its
        // button is attached, laid out and wholly in sight); its button acts on a finger's release.
        val list = bonus.binding!!.listView
        val button = { list.findViewHolderForAdapterPosition(invite())?.itemView?.findViewById<android.view.View>(R.id.endImage) }
        assertTrue(ConnectedMain.scrollUntilWhollyShown(list, invite, button))
        assertEquals(PromotionHolder::class.java, list.findViewHolderForAdapterPosition(invite())!!.javaClass)
        Finger.press(button()!!)
        val host = MainHost.navHost(main)
        MainHost.idleUntil(5_000) { host.navController.currentDestination?.id == R.id.inviteDialog }
        assertEquals(R.id.inviteDialog, host.navController.currentDestination?.id)
        assertEquals(1, host.childFragmentManager.fragments.filterIsInstance<InviteDialog>().size)

        // Its button asks AppsFlyer for the invite link (AppsFlyer's own server, out of reach
        // here) and closes at once.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<InviteDialog>().single()
        Finger.press(dialog.requireView().findViewById<android.view.View>(R.id.actionButton)!!)
        MainHost.idleUntil(5_000) { dialog !in host.childFragmentManager.fragments }
        assertFalse(dialog in host.childFragmentManager.fragments)
    }
}
