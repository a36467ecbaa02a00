package com.synorio.norbevex.util.dialogs.levelup

import app.prize.PrizeFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.shopify.PrizePage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full level-up dialog as the prizes screen opens it after an exchange. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LevelUpFullFlowJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /**
     * The new prizes' "exchange all" banner exchanges the won prize at the server; once the
     * toolbar's coins-and-stars animation ends with a level up pending in the game prefs (the flag
     * their clearProgress sets), the full level-up dialog opens.
     */
    @Test
    fun exchangingAllNewPrizesAtAFreshLevelOpensTheLevelUpDialog() {
        val main = ConnectedMain.launch()
        val container = ConnectedMain.openPrizes(main, "uprize-9" to "prize3")
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().isNotEmpty() }
        val newPage = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        container.viewModel.gamePrefs.clearProgress()

        // The new prizes page first shows its "tap the box to claim" tooltip over the whole screen; the user's tap closes it.
        ConnectedMain.closeClaimTooltip(main)
        Finger.press(newPage.binding!!.header.actionButton)
        MainHost.idleUntil(10_000) { server.state.wonPrizes.single().exchanged }
        assertTrue(server.state.wonPrizes.single().exchanged)
        val nav = MainHost.navHost(main).navController
        MainHost.idleUntil(15_000) { nav.currentDestination?.id == R.id.levelUpFullFlowDialog }
        assertEquals(R.id.levelUpFullFlowDialog, nav.currentDestination?.id)
    }
}
