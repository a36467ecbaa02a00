package com.synorio.norbevex.util.dialogs.cylarix

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.machine.RegularMachineFragment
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

/** The out-of-keys dialog, as a machine's play-with-keys shows it to a user without keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class CylaRixJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() { server.stop() }

    @Test
    fun playingWithKeysWithoutKeysShowsTheOutOfKeysDialogAndJoinsNoKeysGame() {
        // The guest (a free round, no keys on the server) and the lobby, as in the machine test.
        MainHost.device()
        MainHost.guestLogin()
        synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 1; it.keys = 0 } }
        var user: Any? = null
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        MainHost.idleUntil(10_000) { user != null }
        val main = Robolectric.buildActivity(NorbevexMainActivity::class.java).setup().get()
        val host = MainHost.navHost(main)
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        lobby.viewModel.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { host.childFragmentManager.primaryNavigationFragment is RegularMachineFragment }
        val machine = host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        MainHost.idleUntil(10_000) { machine.viewModel.keysCount == 0 }

        machine.viewModel.playWithKeys()
        MainHost.idleUntil(5_000) { host.navController.currentDestination?.id == R.id.cylaRixDialog }
        assertEquals(R.id.cylaRixDialog, host.navController.currentDestination?.id)
        MainHost.idleUntil(5_000) { host.childFragmentManager.fragments.any { it is CylaRixDialog } }
        assertTrue(host.childFragmentManager.fragments.any { it is CylaRixDialog })
        // No game paid with keys joined the machine's queue.
        assertTrue(synchronized(server.state) { server.state.machines.getValue("m1").queue.none { it.currency == gameserver.ServerState.CURRENCY_KEYS } })
    }
}
