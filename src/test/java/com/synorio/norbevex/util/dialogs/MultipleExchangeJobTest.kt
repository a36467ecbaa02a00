package com.synorio.norbevex.util.dialogs

import android.view.View
import app.prize.PrizeFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.ui.lobby.LobbyFragment
import lobbyflow.PrizeClickSource
import gameserver.WonPrize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The multiple-exchange dialogs as the prizes page opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MultipleExchangeJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /**
     * The new prizes page's "exchange all" banner: the user's exchangeable prizes are exchanged at
     * the server for their coins, and the celebration opens.
     */
    @Test
    fun exchangingAllNewPrizesShowsTheCelebration() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        val coins = user.coins
        val container = ConnectedMain.openPrizes(main, "uprize-1" to "prize2", "uprize-2" to "prize3")
        MainHost.idleUntil(10_000) { container.viewModel.prizeListsByPage[PrizePage.NEW].orEmpty().size == 2 }
        val page = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }

        // The new prizes page first shows its "tap the box to claim" tooltip over the whole screen; the user's tap closes it.
        ConnectedMain.closeClaimTooltip(main)
        Finger.press(page.binding!!.header.actionButton)
        val nav = MainHost.navHost(main).navController
        MainHost.idleUntil(10_000) { nav.currentDestination?.id == R.id.multipleExchangeCelebrationDialog }
        assertEquals(R.id.multipleExchangeCelebrationDialog, nav.currentDestination?.id)
        val redeemed = listOf("prize2", "prize3").sumOf { server.state.prizes.getValue(it).redeemValue }
        assertTrue(server.state.wonPrizes.all { it.exchanged })
        assertEquals(coins + redeemed, user.coins)
        val dialog = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<MultipleExchangeCelebrationDialog>().singleOrNull() }
        MainHost.idleUntil(5_000) { dialog()?.view != null }
        assertTrue(dialog()!!.isAdded)
    }

    /**
     * Too few coins for a machine's game, no coin offer in the store, and a won prize that may be
     * exchanged: the machine screen offers to exchange the user's prizes for the coins they bring;
     * its exchange button exchanges them at the server and the celebration opens, whose button
     * closes it.
     */
    @Test
    fun tooFewCoinsWithAnExchangeablePrizeOffersTheExchangeOnTheMachineWhoseButtonExchanges() {
        MainHost.device()
        MainHost.guestLogin()
        val user = server.state.users.values.single()
        val cost = server.state.prizes.getValue("prize1").cost
        synchronized(server.state) {
            user.freePlay = 0
            user.lastFreeRoundDay = gameserver.ServerState.today()
            user.coins = cost - 1
            server.state.storeItems.clear()
            server.state.wonPrizes += WonPrize("uprize-1", user.id, "prize2", "session-1", System.currentTimeMillis())
        }
        var fetched: Any? = null
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ fetched = it }, { fetched = it })
        MainHost.idleUntil(10_000) { fetched != null }
        val main = MainHost.setupMain()
        val nav = MainHost.navHost(main).navController
        val lobby = { MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as? LobbyFragment }
        MainHost.idleUntil(30_000) { lobby()?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        lobby()!!.viewModel.onPrizeSelected(lobby()!!.viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { nav.currentDestination?.id == R.id.regularMachineFragment }
        // The screen opened from a lobby card starts to play by itself.
        MainHost.idleUntil(20_000) { nav.currentDestination?.id == R.id.multipleExchangeOfferDialog }
        assertEquals(R.id.multipleExchangeOfferDialog, nav.currentDestination?.id)
        val dialog = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<MultipleExchangeOfferDialog>().singleOrNull() }
        MainHost.idleUntil(5_000) { dialog()?.view != null }
        val redeem = server.state.prizes.getValue("prize2").redeemValue
        assertEquals(redeem, dialog()!!.arguments!!.getInt("coinsAmountToGet"))

        Finger.press(dialog()!!.requireView().findViewById<View>(R.id.dialog_exchange_last_chance_exchange_action)!!)
        MainHost.idleUntil(10_000) { nav.currentDestination?.id == R.id.multipleExchangeCelebrationDialog }
        assertEquals(R.id.multipleExchangeCelebrationDialog, nav.currentDestination?.id)
        assertTrue(server.state.wonPrizes.single().exchanged)
        assertEquals(cost - 1 + redeem, user.coins)
        val celebration = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<MultipleExchangeCelebrationDialog>().singleOrNull() }
        MainHost.idleUntil(5_000) { celebration()?.view != null }
        Finger.press(celebration()!!.requireView().findViewById<View>(R.id.exchange_all_success_cta_button)!!)
        MainHost.idleUntil(5_000) { celebration() == null }
        assertEquals(R.id.regularMachineFragment, nav.currentDestination?.id)
    }
}
