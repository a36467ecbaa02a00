package com.synorio.norbevex.ui.lobby

import android.view.inputmethod.EditorInfo
import app.lobby.NewMachineListFragment
import app.lobby.list.LobbyListAdapter
import collections.bounded.LobbyListItem
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import lobby.LobbyPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.core.view.isVisible
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lobby's jobs as the main screen reaches them, against the game-server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LobbyJobTest {

    @After
    fun stop() = MainHost.app.server.stop()

    private fun prizeNames(adapter: LobbyListAdapter?) =
        adapter?.currentList.orEmpty().filterIsInstance<LobbyListItem.PrizeItem>().map { it.name }

    /** LobbyFragment shows the server's categories as pages; the first page (NewMachineListFragment) lists its prizes. */
    @Test
    fun lobbyShowsCategoriesAndTheFirstCategorysMachines() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        assertEquals(R.id.lobbyFragment, host.navController.currentDestination?.id)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        val server = MainHost.app.server.state
        val pager = lobby.binding!!.lobbyViewPager.adapter as LobbyPagerAdapter
        assertEquals(server.categories.map { it.name }, pager.categories.map { it.title })
        var list: NewMachineListFragment? = null
        MainHost.idleUntil(20_000) {
            list = lobby.childFragmentManager.fragments.filterIsInstance<NewMachineListFragment>().firstOrNull()
            prizeNames(list?.adapter).isNotEmpty()
        }
        val first = server.categories.first()
        assertEquals(first.name, list!!.category!!.title)
        assertEquals(server.prizes.values.filter { it.categoryId == first.id }.map { it.shortName }, prizeNames(list!!.adapter))
    }

    /** The lobby's search button opens LobbySearchFragment, whose search finds a machine's prize by name. */
    @Test
    fun searchFindsAPrizeByName() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        lobby.binding!!.lobbySearch.performClick()
        MainHost.idle()
        assertEquals(R.id.lobbySearchFragment, host.navController.currentDestination?.id)
        val search = host.childFragmentManager.primaryNavigationFragment as LobbySearchFragment
        val input = search.binding!!.searchInput
        input.setText("bunny")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        MainHost.idleUntil(20_000) { prizeNames(search.prizeAdapter).isNotEmpty() }
        assertEquals(listOf("Bunny"), prizeNames(search.prizeAdapter))
    }

    /**
     * The lobby's bottom bar (BottomBarFragment): a new guest has no won prize, so the prizes card
     * shows no badge, while the bonus card counts what the server offers (the great claw widget
     * shares the lobby).
     */
    @Test
    fun bottomBarShowsTheLobbysCards() {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        val bar = lobby.childFragmentManager.findFragmentByTag("bottomBar") as BottomBarFragment
        val b = bar.binding!!
        MainHost.idleUntil(20_000) { b.defaultTv.isVisible }
        assertFalse(b.lowlightTv.isVisible)
        assertTrue(b.defaultTv.isVisible)
        assertTrue(b.defaultTv.text.toString().toInt() > 0)
        assertTrue(lobby.childFragmentManager.findFragmentById(R.id.ixnoDorWidget) is IxnoDorWidgetFragment)
    }
}
