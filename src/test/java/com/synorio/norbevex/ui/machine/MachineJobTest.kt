package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import lobbyflow.PrizeClickSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Playing a machine: from the lobby of the main activity, a prize's machine opens on the regular
 * machine screen, and playing joins the machine's queue on the game-server stand-in, which gives
 * the machine to the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class MachineJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() = server.stop()

    /** The splash's guest, with [freePlays] free rounds on the server, and the main activity on a loaded lobby. */
    private fun lobby(freePlays: Int): Pair<NorbevexMainActivity, LobbyFragment> {
        MainHost.device()
        MainHost.guestLogin()
        synchronized(server.state) { server.state.users.values.forEach { it.freePlay = freePlays } }
        var user: Any? = null
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        MainHost.idleUntil(10_000) { user != null }
        val main = Robolectric.buildActivity(NorbevexMainActivity::class.java).setup().get()
        val host = MainHost.navHost(main)
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        return main to host.childFragmentManager.primaryNavigationFragment as LobbyFragment
    }

    private fun dest(main: NorbevexMainActivity) =
        MainHost.navHost(main).navController.currentDestination?.let { main.resources.getResourceEntryName(it.id) }

    @Test
    fun lobbyOpensTheMachineAndPlayingJoinsItsQueue() {
        val (main, lobby) = lobby(freePlays = 1)
        val category = lobby.viewModel.categoryPrizes.keys.first()
        lobby.viewModel.onPrizeSelected(category, "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { dest(main) == "regularMachineFragment" }
        assertEquals("regularMachineFragment", dest(main))
        val screen = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        assertEquals("m1", screen.viewModel.machine.machineId)

        // The play button's handler: a free-play prize is played with the free round.
        screen.viewModel.onPlayClicked()
        val game = { synchronized(server.state) { server.state.machines.getValue("m1").current } }
        MainHost.idleUntil(30_000) { game() != null }
        val joined = game()!!
        assertEquals(server.state.users.values.first().id, joined.userId)
        assertEquals(gameserver.ServerState.CURRENCY_FREE_PLAY, joined.currency)
        assertEquals(gameserver.ServerState.STATE_MACHINE_READY, joined.state)
        assertTrue(screen.viewModel.isMachineWorking.get())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
