package com.synorio.norbevex.ui.lobby

import android.view.inputmethod.EditorInfo
import app.lobby.NewMachineListFragment
import app.lobby.list.LobbyListAdapter
import app.lobby.list.PrizeToPlayHolder
import app.ui.binding2.PrizeListBinding
import collections.bounded.LobbyListItem
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.ui.lobby.bottombar.BottomBarFragment
import com.synorio.norbevex.ui.cart.PrizesContainerFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.synorio.norbevex.ConnectedMain
import lobby.LobbyPagerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.core.view.children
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
    fun stop() {
        MainHost.finishLaunched()
        MainHost.app.server.stop()
    }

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

    /** On a phone-sized screen the lobby's machine cards lie two to a row, each half the list's width. */
    @Test
    @Config(qualifiers = "w393dp-h851dp-xxhdpi")
    fun machineCardsLieTwoToARowOnAPhone() {
        val lobby = lobby(MainHost.launchMain())
        fun cards() = lobby.childFragmentManager.fragments.filterIsInstance<NewMachineListFragment>().firstOrNull()
            ?.binding?.recycler?.let { r -> r.children.filter { r.getChildViewHolder(it) is PrizeToPlayHolder }.toList() }.orEmpty()
        MainHost.idleUntil(20_000) { cards().size >= 2 }
        val (left, right) = cards()
        val width = (left.parent as android.view.View).width
        assertEquals(left.top, right.top)
        assertEquals(width / 2.0, left.width.toDouble(), 2.0)
        assertEquals(width / 2.0, right.left.toDouble(), 2.0)
        assertTrue(left.height < (left.parent as android.view.View).height / 2)
    }

    /**
     * The lobby's search button opens LobbySearchFragment, whose search finds a machine's prize by name;
     * a press on the found prize's card opens its machine's screen to watch it, with no game joined.
     */
    @Test
    fun searchFindsAPrizeByNameAndItsCardOpensTheMachine() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        Finger.press(lobby.binding!!.lobbySearch)
        MainHost.idleUntil(5_000) { host.childFragmentManager.primaryNavigationFragment is LobbySearchFragment }
        assertEquals(R.id.lobbySearchFragment, host.navController.currentDestination?.id)
        val search = host.childFragmentManager.primaryNavigationFragment as LobbySearchFragment
        val input = search.binding!!.searchInput
        // The prize searched, another, and the prize again: it then shows on a card the list recycled.
        for ((term, name) in listOf("bunny" to "Bunny", "teddy" to "Teddy Bear", "bunny" to "Bunny")) {
            input.setText(term)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            MainHost.idleUntil(20_000) { ConnectedMain.prizeCards(search.binding!!.searchRecycler).map { it.item?.name } == listOf(name) }
        }
        assertEquals(listOf("Bunny"), prizeNames(search.prizeAdapter))
        val card = ConnectedMain.prizeCards(search.binding!!.searchRecycler).single()
        val server = MainHost.app.server
        val machine = server.state.machines.values.single { it.prizeId == card.item!!.id }
        Finger.press(card.binding.prizeContainer)
        MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.regularMachineFragment }
        assertEquals(R.id.regularMachineFragment, host.navController.currentDestination?.id)
        assertEquals(machine.id, (host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment).viewModel.machine.machineId)
        MainHost.idleUntil(3_000) { synchronized(server.state) { machine.current } != null }
        assertEquals(null, synchronized(server.state) { machine.current })
        assertEquals(emptyList<Any>(), server.unknownRequests)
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

    private fun lobby(main: NorbevexMainActivity) =
        MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment

    /** A tap on the next category's tab (LobbyCategoriesHandler's strip) turns the pager to that category's list. */
    @Test
    fun aCategoryTabTapShowsThatCategorysMachines() {
        val main = MainHost.launchMain()
        val lobby = lobby(main)
        val pager = lobby.binding!!.lobbyViewPager
        val strip = lobby.binding!!.lobbyCategoriesRecycler
        val first = pager.currentItem
        MainHost.idleUntil(5_000) { strip.findViewHolderForAdapterPosition(first + 1) != null }
        Finger.press(strip.findViewHolderForAdapterPosition(first + 1)!!.itemView)
        val second = MainHost.app.server.state.categories[1]
        var list: NewMachineListFragment? = null
        MainHost.idleUntil(20_000) {
            list = lobby.childFragmentManager.fragments.filterIsInstance<NewMachineListFragment>()
                .firstOrNull { it.category?.id == second.id && it.isResumed }
            prizeNames(list?.adapter).isNotEmpty()
        }
        assertEquals(first + 1, pager.currentItem)
        assertEquals(MainHost.app.server.state.prizes.values.filter { it.categoryId == second.id }.map { it.shortName }, prizeNames(list!!.adapter))
    }

    /**
     * The bottom bar's cards: the bonus card opens the store on its bonus page, the prizes card the
     * prizes page, and the freebie shop card (shown while the server's shop is open) the store on
     * its freebie page.
     */
    @Test
    fun eachBottomBarCardOpensItsPage() {
        val main = MainHost.launchMain()
        val nav = MainHost.navHost(main).navController
        fun press(card: (app.ui.binding2.ThreeCardBinding) -> android.view.View) {
            MainHost.idleUntil(5_000) { nav.currentDestination?.id == R.id.lobbyFragment && MainHost.navHost(main).childFragmentManager.primaryNavigationFragment is LobbyFragment }
            val bar = lobby(main).childFragmentManager.findFragmentByTag("bottomBar") as BottomBarFragment
            MainHost.idleUntil(10_000) { card(bar.binding!!).isVisible }
            Finger.press(card(bar.binding!!))
            MainHost.idleUntil(5_000) { ConnectedMain.shown(main).let { it is StoreContainerFragment || it is PrizesContainerFragment } }
        }
        fun storePage() = (ConnectedMain.shown(main) as StoreContainerFragment).pagerBinding!!.pager.currentItem

        press { it.defaultLayout }
        assertEquals(StoreContainerFragment.PAGE_BONUS, storePage())
        nav.popBackStack(R.id.lobbyFragment, false)
        press { it.lowlightLayout }
        assertTrue(ConnectedMain.shown(main) is PrizesContainerFragment)
        nav.popBackStack(R.id.lobbyFragment, false)
        press { it.highlightLayout }
        assertEquals(StoreContainerFragment.PAGE_FREEBIE, storePage())
    }

    /** The search page, as the lobby's search button opens it. */
    private fun openSearch(main: NorbevexMainActivity): LobbySearchFragment {
        Finger.press(lobby(main).binding!!.lobbySearch)
        MainHost.idleUntil(5_000) { ConnectedMain.shown(main) is LobbySearchFragment }
        return ConnectedMain.shown(main) as LobbySearchFragment
    }

    /** [term] typed in the search box and sent with the keyboard's search key. */
    private fun searchFor(b: PrizeListBinding, term: String) {
        b.searchInput.setText(term)
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * The search page opens on its popular tags; a search with an empty term after a search with
     * results clears the results and shows the tags again (it showed "no results" at both before:
     * re-observing the typed text replayed the empty text a clear had just set).
     */
    @Test
    fun anEmptySearchClearsTheResultsAndShowsTheTags() {
        val main = MainHost.launchMain()
        val search = openSearch(main)
        val b = search.binding!!
        repeat(5) { MainHost.idle() }
        assertTrue(b.tagsGroup.isVisible)
        assertFalse(b.group.isVisible)

        searchFor(b, "bunny")
        MainHost.idleUntil(20_000) { prizeNames(search.prizeAdapter).isNotEmpty() }
        searchFor(b, "")
        // The empty search's answer comes from the network thread: frames pass until the list shows it.
        MainHost.idleUntil(5_000) { prizeNames(search.prizeAdapter).isEmpty() && b.tagsGroup.isVisible }
        assertEquals(emptyList<String>(), prizeNames(search.prizeAdapter))
        assertTrue(b.tagsGroup.isVisible)
        assertFalse(b.group.isVisible)
    }

    /**
     * The search runs again as the search page comes back to the front: when the found prize is gone
     * from the server meanwhile, the page shows "no results" in place of the list.
     */
    @Test
    fun aSearchFindingNothingAsThePageResumesShowsNoResults() {
        val main = MainHost.launchMain()
        val search = openSearch(main)
        val b = search.binding!!
        searchFor(b, "bunny")
        MainHost.idleUntil(20_000) { prizeNames(search.prizeAdapter).isNotEmpty() }

        val server = MainHost.app.server.state
        synchronized(server) { server.prizes.values.removeIf { it.shortName == "Bunny" } }
        MainHost.leaveAndReturn(main)
        MainHost.idleUntil(20_000) { b.group.isVisible }
        assertTrue(b.group.isVisible)
        assertFalse(b.searchRecycler.isVisible)
    }
}
