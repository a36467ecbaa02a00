package com.synorio.norbevex.util.dialogs.reward

import android.widget.TextView
import com.google.firebase.firestore.FirebaseFirestore
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The reward dialog as the bonus page opens it: the backend records a rewarded video's reward in
 * the user's document of the realtime store (userVideoRewards/{session token}), and the page shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class RewardDialogJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun aVideoRewardTheBackendRecordsOpensTheRewardDialogOnTheBonusPage() {
        val main = ConnectedMain.launch()
        ConnectedMain.openBonusPage(main)

        val nav = MainHost.navHost(main).navController
        val token = (MainHost.component.userModelPrefsProvider.get() as app.prefs.UserStore).sessionToken
        FirebaseFirestore.getInstance().collection("userVideoRewards").document(token)
            .set(mapOf("id" to "reward-1", "lastReward" to mapOf("coins" to 25, "tickets" to 3), "rewardAppliedAt" to System.currentTimeMillis()))
        MainHost.idleUntil(10_000) { nav.currentDestination?.id == R.id.receiveRewardDialog }
        assertEquals(R.id.receiveRewardDialog, nav.currentDestination?.id)
        // The dialog's fragment is added a step after the destination changes.
        MainHost.idleUntil(5_000) { MainHost.navHost(main).childFragmentManager.fragments.any { it is RewardDialog } }
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<RewardDialog>().single()
        MainHost.idleUntil(5_000) { dialog.view != null }
        assertNotNull(dialog.view)
        assertEquals(listOf(25, 3), dialog.rewardItems.map { it.type.amount })
    }

    /** A reward of all four kinds shows the first three (coins, tickets, free rounds) in the dialog's three places. */
    @Test
    fun aVideoRewardOfFourKindsShowsTheFirstThreeInTheDialog() {
        val main = ConnectedMain.launch()
        ConnectedMain.openBonusPage(main)

        val token = (MainHost.component.userModelPrefsProvider.get() as app.prefs.UserStore).sessionToken
        FirebaseFirestore.getInstance().collection("userVideoRewards").document(token)
            .set(mapOf("id" to "reward-2", "lastReward" to mapOf("coins" to 25, "tickets" to 3, "freeRounds" to 2, "keys" to 1), "rewardAppliedAt" to System.currentTimeMillis()))
        MainHost.idleUntil(10_000) { MainHost.navHost(main).childFragmentManager.fragments.any { it is RewardDialog && it.view != null } }
        val view = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<RewardDialog>().single().requireView()
        val places = listOf(R.id.item1, R.id.item2, R.id.item3).map { view.requireViewById<CalendarMilestoneRewardItemView>(it) }
        // The places fade in as the box opens, each with its reward's amount.
        assertTrue(MainHost.idleUntil(20_000) { places.all { it.alpha == 1f } })
        assertEquals(listOf("25", "3", "2"), places.map { it.requireViewById<TextView>(R.id.timesWon).text.toString() })
    }
}
