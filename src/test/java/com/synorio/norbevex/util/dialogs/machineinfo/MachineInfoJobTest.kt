/*
 * Drives the lobby and its search under Robolectric against the app's in-process server and checks
 * that a prize card's info button opens MachineInfoDialog for that prize's machine, and that the
 * dialog's watch, play and live-update paths work. Each test seeds server state inside
 * synchronized(server.state) before or while launching, waits for bound cards found by prizeCards'
 * recursive walk of the view tree, and presses a card's iconOne. assertInfoOf then waits for the
 * dialog's destination, fragment and binding before comparing what it shows with the server's
 * prizes and machines.
 */
package com.synorio.norbevex.util.dialogs.machineinfo

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.lobby.list.PrizeToPlayHolder
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.search.LobbySearchFragment
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A machine's info (MachineInfoDialog), as the info button of a prize card in the lobby or found by its search opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MachineInfoJobTest {
    /**
     * A getter, so each use reads the server of the current application instance rather than one
     * captured when the test object was made.
     */
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        // Launched activities are finished first, and only then is the server stopped.
        MainHost.finishLaunched()
        server.stop()
    }

    /** The prize cards bound in [view]'s lists. */
    private fun prizeCards(view: View): List<PrizeToPlayHolder> = when (view) {
        is RecyclerView -> (0 until view.childCount).mapNotNull { view.getChildViewHolder(view.getChildAt(it)) as? PrizeToPlayHolder } +
            (0 until view.childCount).flatMap { prizeCards(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { prizeCards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown info: that of [prizeId]'s machine, with the prize's details from the stand-in. */
    private fun assertInfoOf(main: NorbevexMainActivity, prizeId: String) {
        val host = MainHost.navHost(main)
        // Both the nav destination and the dialog fragment are awaited, because the destination
        // can change before the fragment is added.
        MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.machineInfoDialog && host.childFragmentManager.fragments.any { it is MachineInfoDialog } }
        assertEquals(R.id.machineInfoDialog, host.navController.currentDestination?.id)
        val info = host.childFragmentManager.fragments.filterIsInstance<MachineInfoDialog>().single()
        // The binding is only set once the dialog's view exists, so the fields below need this
        // wait.
        MainHost.idleUntil(5_000) { info.binding != null }
        val prize = server.state.prizes.getValue(prizeId)
        // Compares every machine holding this prize with a one-element list, so the check also
        // fails if the prize sits on zero or on two machines.
        assertEquals(server.state.machines.values.filter { it.prizeId == prize.id }.map { it.id }, listOf(info.machineFromLobby.machineId))
        assertEquals(prize.shortName, info.binding!!.machineInfoPrizeName.text.toString())
        // Fails if the server logged any request it had no answer for during the flow.
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun theLobbyCardsInfoButtonShowsTheMachinesInfo() {
        // The stand-in's prizes are played with free rounds: the user has one.
        val main = MainHost.launchMain { synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } } }
        // The cast throws if the lobby is not the primary navigation fragment at launch.
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        // Cards without a bound item are skipped, so the wait ends only once a card has real prize
        // data.
        MainHost.idleUntil(20_000) { prizeCards(lobby.requireView()).any { it.item != null } }
        val card = prizeCards(lobby.requireView()).first { it.item != null }
        Finger.press(card.binding.actionItem.iconOne)
        assertInfoOf(main, card.item!!.id)
    }

    /**
     * The info's watch button opens the machine's screen to watch it, with no game; its play
     * button opens the screen that joins the machine's line at once.
     */
    @Test
    fun theInfosWatchAndPlayButtonsOpenTheMachine() {
        val main = MainHost.launchMain { synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } } }
        val host = MainHost.navHost(main)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        // The card as the lobby shows it now: back from a machine the lobby's view (and its cards) is made again.
        val card = { prizeCards(lobby.requireView()).firstOrNull { it.item?.id == "prize1" && it.itemView.isShown } }
        // Reads machine m1's current game under the lock; null means no game is running there.
        val game = { synchronized(server.state) { server.state.machines.getValue("m1").current } }
        fun openWith(button: (MachineInfoDialog) -> View): RegularMachineFragment {
            MainHost.idleUntil(20_000) { card() != null }
            Finger.press(card()!!.binding.actionItem.iconOne)
            MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.machineInfoDialog && host.childFragmentManager.fragments.any { it is MachineInfoDialog } }
            val info = host.childFragmentManager.fragments.filterIsInstance<MachineInfoDialog>().single()
            // Waits until the chosen button is shown and laid out with a non-zero size, so the
            // press lands on a measured view.
            MainHost.idleUntil(5_000) { info.binding?.let { button(info) }?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
            Finger.press(button(info))
            MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.regularMachineFragment }
            assertEquals(R.id.regularMachineFragment, host.navController.currentDestination?.id)
            return host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        }
        val watched = openWith { it.binding!!.watchImage }
        assertEquals("m1", watched.viewModel.machine.machineId)
        // Gives a game three seconds to appear; the next line then requires that none did, since
        // watching starts no game.
        MainHost.idleUntil(3_000) { game() != null }
        assertEquals(null, game())

        // Pops back to the lobby but keeps it, as inclusive is false, so the same card can be
        // pressed again.
        host.navController.popBackStack(R.id.lobbyFragment, false)
        MainHost.idle()
        openWith { it.binding!!.playImage }
        // The play path waits longer, as joining the line goes through the server before current
        // is set.
        MainHost.idleUntil(30_000) { game() != null }
        // The game must belong to the first user, the only one this launch signs in.
        assertEquals(server.state.users.values.first().id, game()!!.userId)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** A new last winner at the machine while its info is open shows in the info: the winner's name and win time. */
    @Test
    fun theOpenInfoShowsTheMachinesNewLastWinner() {
        val main = MainHost.launchMain { synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1 } } }
        val host = MainHost.navHost(main)
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        MainHost.idleUntil(20_000) { prizeCards(lobby.requireView()).any { it.item?.id == "prize1" } }
        Finger.press(prizeCards(lobby.requireView()).first { it.item?.id == "prize1" }.binding.actionItem.iconOne)
        assertInfoOf(main, "prize1")
        val info = host.childFragmentManager.fragments.filterIsInstance<MachineInfoDialog>().single()

        val machine = server.state.machines.getValue("m1")
        // The winner's name and time are changed together under the lock, so no reader sees one
        // without the other.
        synchronized(server.state) {
            machine.lastWinnerName = "Winnie"
            machine.lastWinTimestamp = System.currentTimeMillis()
        }
        // Pushes the changed machine to live subscribers; the open dialog must pick it up without
        // being reopened.
        server.live.publishMachine(machine)
        MainHost.idleUntil(5_000) { info.binding!!.machineInfoLastWinnerName.text.toString() == "Winnie" }
        assertEquals("Winnie", info.binding!!.machineInfoLastWinnerName.text.toString())
        // The time is checked on the dialog's model rather than on its formatted text.
        assertEquals(machine.lastWinTimestamp, info.dynamicMachineModel.lastWinTimestamp)
    }

    @Test
    fun theSearchCardsInfoButtonShowsTheMachinesInfo() {
        val main = MainHost.launchMain()
        val host = MainHost.navHost(main)
        Finger.press((host.childFragmentManager.primaryNavigationFragment as LobbyFragment).binding!!.lobbySearch)
        MainHost.idleUntil(5_000) { host.childFragmentManager.primaryNavigationFragment is LobbySearchFragment }
        val search = host.childFragmentManager.primaryNavigationFragment as LobbySearchFragment
        search.binding!!.searchInput.setText("bunny")
        // Sends the keyboard's search action, as pressing the search key would, after the text is
        // set.
        search.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        MainHost.idleUntil(20_000) { search.prizeAdapter?.currentList.orEmpty().isNotEmpty() }
        // The found prize's card as the search's list shows it, and a press on its info button.
        MainHost.idleUntil(5_000) { prizeCards(search.binding!!.searchRecycler).any { it.item != null } }
        val card = prizeCards(search.binding!!.searchRecycler).first { it.item != null }
        Finger.press(card.binding.actionItem.iconOne)
        MainHost.idleUntil(20_000) { host.childFragmentManager.fragments.any { it is MachineInfoDialog } }
        assertInfoOf(main, card.item!!.id)
    }
}
