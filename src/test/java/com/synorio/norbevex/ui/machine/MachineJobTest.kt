package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import lobbyflow.PrizeClickSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.ui.ButtonState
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

    /** The lobby's machine m1 opened on the regular machine screen. */
    private fun machineScreen(freePlays: Int): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val (main, lobby) = lobby(freePlays)
        val category = lobby.viewModel.categoryPrizes.keys.first()
        lobby.viewModel.onPrizeSelected(category, "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { dest(main) == "regularMachineFragment" }
        return main to MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as RegularMachineFragment
    }

    private val game get() = synchronized(server.state) { server.state.machines.getValue("m1").current }

    /**
     * Plays the machine until the user's turn runs: the play button joins the queue and, the
     * machine's stream on screen (its player shows the first frame, as a device's decoder does),
     * the game session starts.
     */
    private fun turn(freePlays: Int = 1): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val (main, screen) = machineScreen(freePlays)
        server.live.resultShownMillis = 300
        screen.viewModel.onPlayClicked()
        MainHost.idleUntil(30_000) { game != null }
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        return main to screen
    }

    /** One press of the claw button, as a finger gives it: down, then up once the button took it. */
    private fun press(screen: RegularMachineFragment) {
        val button = screen.machineView!!.binding.machineControlPanel.binding.mainButton
        MainHost.idleUntil(5_000) { button.state.phase == ButtonState.ButtonPhase.IDLE && button.state is ButtonState.Moving }
        val icon = button.findViewById<View>(R.id.image)!!
        val now = SystemClock.uptimeMillis()
        assertTrue(icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
        MainHost.idle()
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        MainHost.idleUntil(2_000) { button.state.phase == ButtonState.ButtonPhase.IDLE }
    }

    /** The dialog the machine screen shows on top of the nav host, by its destination name. */
    private fun shownDialog(main: NorbevexMainActivity): String? = dest(main).takeIf { it != "regularMachineFragment" }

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

    @Test
    fun aFreeRoundWonShowsTheWonWithFreePlayDialog() {
        // The operator lays the prize where right-then-forward takes the claw.
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn()
        val played = game!!
        assertEquals(gameserver.ServerState.STATE_PLAYING, played.state)
        assertTrue(screen.viewModel.isPlaying())

        // Right on, right off, forward on: the claw goes over the prize; forward off drops it.
        press(screen)
        MainHost.idleUntil(5_000) { played.clawX == 1 }
        assertEquals(1 to 0, played.clawX to played.clawY)
        press(screen); press(screen)
        MainHost.idleUntil(5_000) { played.clawY == 1 }
        press(screen)
        MainHost.idleUntil(10_000) { played.result != gameserver.ServerState.RESULT_UNSET }
        assertEquals(gameserver.ServerState.RESULT_WON, played.result)

        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        assertEquals("alveVikWithFreePlayDialog", shownDialog(main))
        val user = server.state.users.values.first()
        assertEquals(listOf("prize1"), synchronized(server.state) { server.state.userPrizes(user).map { it.prizeId } })
        assertFalse(screen.viewModel.isMachineWorking.get())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
