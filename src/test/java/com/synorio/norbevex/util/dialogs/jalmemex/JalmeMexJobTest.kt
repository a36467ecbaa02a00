package com.synorio.norbevex.util.dialogs.jalmemex

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lobby's rolling offer dialog, as the lobby's load opens it for today's offer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class JalmeMexJobTest {
    private val server get() = MainHost.app.server.state

    @Before
    fun offerRuns() = synchronized(server) { server.rollingOfferRunning = true }

    @After
    fun stop() = MainHost.app.server.stop()

    /** The dialog the lobby opened, once its offer has loaded. */
    private fun loadedOffer(main: NorbevexMainActivity): Pair<JalmeMexDialogFragment, JalmeMexState.Loaded> {
        var dialog: JalmeMexDialogFragment? = null
        MainHost.idleUntil(20_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<JalmeMexDialogFragment>().firstOrNull()
            dialog?.viewModel?.state?.value is JalmeMexState.Loaded
        }
        return dialog!! to dialog!!.viewModel.state.value as JalmeMexState.Loaded
    }

    private fun dialogGone(main: NorbevexMainActivity) = MainHost.idleUntil(20_000) {
        MainHost.navHost(main).childFragmentManager.fragments.none { it is JalmeMexDialogFragment }
    }

    /** A new guest's lobby opens the offer with its first three steps, the first (free) one open. */
    @Test
    fun theLobbyShowsTodaysOffer() {
        val (_, state) = loadedOffer(MainHost.launchMain())
        val items = state.jalmeMexModel.jalmeMexItemsList
        assertEquals(listOf("rolling-0", "rolling-1", "rolling-2"), items.map { it.id })
        assertEquals(0, state.rewardStatus)
        assertFalse(state.isRewardClaimed)
    }

    /** Claiming the free step gives its reward on the server and closes the dialog. */
    @Test
    fun theFreeStepIsClaimed() {
        val main = MainHost.launchMain()
        val (dialog, _) = loadedOffer(main)
        val user = synchronized(server) { server.users.values.first() }
        val coins = synchronized(server) { user.coins }
        dialog.viewModel.claimReward("rolling-0")
        assertTrue(dialogGone(main))
        assertEquals(coins + 25, synchronized(server) { user.coins })
        assertEquals(1, synchronized(server) { user.rollingOfferStep })
    }

    /** A paid step stays unpaid: its claim is refused and the offer keeps its step. */
    @Test
    fun aPaidStepIsNotGivenWithoutPayment() {
        val main = MainHost.launchMain { synchronized(server) { server.users.values.first().rollingOfferStep = 1 } }
        val (dialog, state) = loadedOffer(main)
        assertTrue(state.jalmeMexModel.jalmeMexItemsList.first().storeItem != null)
        val user = synchronized(server) { server.users.values.first() }
        val coins = synchronized(server) { user.coins }
        dialog.viewModel.claimReward("rolling-1")
        MainHost.idleUntil(3_000) { dialog.viewModel.rewardGranted.value == true }
        assertEquals(null, dialog.viewModel.rewardGranted.value)
        assertEquals(coins, synchronized(server) { user.coins })
        assertEquals(1, synchronized(server) { user.rollingOfferStep })
    }
}
