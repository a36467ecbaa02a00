package com.synorio.norbevex.ui.cart

import app.prize.PrizeFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.api.shopify.PrizePage
import gameserver.WonPrize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prizes.PrizeListItem
import prizes.PrizesState

/** The user's prizes as the main screen opens them (the toolbar's prize bear) and what they lead to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class PrizesJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun prizesListTheUsersWonPrizes() {
        val main = ConnectedMain.launch()
        val user = server.state.users.values.single()
        synchronized(server.state) {
            server.state.wonPrizes += WonPrize("uprize-1", user.id, "prize2", "session-1", System.currentTimeMillis())
        }
        main.binding.toolbar.binding!!.bearHolder.performClick()
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is PrizesContainerFragment }
        val container = ConnectedMain.shown(main) as PrizesContainerFragment
        MainHost.idleUntil(5_000) { container.childFragmentManager.fragments.any { it is PrizeFragment } }
        MainHost.idleUntil(10_000) { container.viewModel.pagesState.value[PrizePage.NEW] is PrizesState.PrizeList }
        val page = container.viewModel.pagesState.value[PrizePage.NEW] as PrizesState.PrizeList
        assertEquals(listOf("uprize-1"), page.prizes.filterIsInstance<PrizeListItem.PrizeItem>().map { it.userPrizeId })
        val newPage = container.childFragmentManager.fragments.filterIsInstance<PrizeFragment>().first { it.getPrizePage() == PrizePage.NEW }
        assertEquals(page.prizes.size, newPage.binding!!.recycler.adapter!!.itemCount)
    }
}
