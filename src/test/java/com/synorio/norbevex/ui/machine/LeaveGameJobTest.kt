/*
 * Drives the app from a guest login through a loaded lobby into machine m1's screen, starts a coin
 * game, and moves the claw so the game is under way. It then presses back and checks that the
 * screen's info popup asks before leaving, and that its close button returns to the lobby and ends
 * the session on the server. The server's state is read under its own lock, and each wait polls
 * `MainHost.idleUntil` so the main looper runs until the condition holds.
 */
package com.synorio.norbevex.ui.machine

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.dialog3.InfoDialogFragment
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.ui.ButtonState
import com.synorio.norbevex.ui.lobby.LobbyFragment
import lobbyflow.PrizeClickSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Leaving a machine while a paid game runs: the machine's popup asks first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class LeaveGameJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        // Runs after each test: launched activities are finished before the server they talk to is
        // stopped.
        MainHost.finishLaunched()
        server.stop()
    }

    /**
     * The session now on m1, read under the state's lock; null while no game is on the machine.
     */
    private val game get() = synchronized(server.state) { server.state.machines.getValue("m1").current }

    /**
     * A coin game of machine m1 under way (the claw has moved): back asks with the leave popup,
     * and its close button leaves the machine for the lobby.
     */
    @Test
    fun backDuringAGameAsksWithItsPopupWhoseCloseButtonLeaves() {
        MainHost.device()
        MainHost.guestLogin()
        MainHost.loadSettings()
        // No free plays and today's free round marked used, so the play press can only pay with
        // coins.
        synchronized(server.state) { server.state.users.values.forEach { it.freePlay = 0; it.lastFreeRoundDay = gameserver.ServerState.today() } }
        var user: Any? = null
        // Both the success and the error land in `user`, so the wait below ends either way.
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        MainHost.idleUntil(10_000) { user != null }
        val main = MainHost.setupMain()
        val host = MainHost.navHost(main)
        // Resolves the current destination's id to its resource name, e.g. "lobbyFragment"; null
        // before a destination is set.
        val dest = { host.navController.currentDestination?.let { main.resources.getResourceEntryName(it.id) } }
        // `categoryPrizes.keys.first()` below would throw on an empty map, so the lobby's prizes
        // must be loaded first.
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = host.childFragmentManager.primaryNavigationFragment as LobbyFragment
        lobby.viewModel.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { dest() == "regularMachineFragment" }
        val screen = host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        screen.viewModel.onPlayClicked()
        MainHost.idleUntil(30_000) { game != null }
        // The first frame is reported by hand because Robolectric decodes no video; play mode
        // follows it.
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        // The claw moves right: the game is under way.
        val button = screen.machineView!!.binding.machineControlPanel.binding.mainButton
        // The claw button is pressed only once it is idle in its moving state.
        MainHost.idleUntil(20_000) { button.state.phase == ButtonState.ButtonPhase.IDLE && button.state is ButtonState.Moving }
        Finger.press(button.findViewById<View>(R.id.image)!!)
        // The server's claw at x = 1 shows the game has started.
        MainHost.idleUntil(10_000) { game!!.clawX == 1 }

        main.onBackPressedDispatcher.onBackPressed()
        var popup: InfoDialogFragment? = null
        MainHost.idleUntil(10_000) { popup = screen.childFragmentManager.findFragmentByTag("AlertInfoDialog") as? InfoDialogFragment; popup?.view != null }
        val view = popup!!.requireView()
        assertEquals("Leave the game?", view.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Your game has started: if you leave now, the coins you paid for it are lost. Close this to leave.",
            view.findViewById<TextView>(R.id.descriptionText)!!.text.toString())
        // After back alone, the screen and the session are both still there.
        assertEquals("regularMachineFragment", dest())
        assertTrue(game != null)

        Finger.press(view.findViewById(R.id.info_close_image)!!)
        MainHost.idleUntil(20_000) { dest() == "lobbyFragment" }
        assertEquals("lobbyFragment", dest())
        assertEquals(null, game)
        // Every request the app sent was one the server answers.
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
