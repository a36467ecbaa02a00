package com.synorio.norbevex.util.dialogs.garteria

import android.graphics.Rect
import android.view.View
import app.prefs.UserStore
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.machine.MachineGame
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.lose.keys.LoseWithLevelUpKeysDialog
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The keys tutorial the lobby shows a user who has not finished it, once the backend has a
 * beginners category: the user's taps take it through its steps to the beginners category, whose
 * key prize, pressed through the last step, opens its machine for the key game.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class KeysTutorialJobTest {
    private val server get() = MainHost.app.server

    @After fun stop() {
        MainHost.finishLaunched()
        System.clearProperty(WINDOWS_VISIBLE)
        server.stop()
    }

    /** The lobby loaded, the backend having a beginners category and the guest as [user] sets it. */
    private fun loadedLobby(user: (gameserver.User) -> Unit = {}): NorbevexMainActivity {
        // A device shows the windows the app adds (the tutorial's dialog among them), so that their
        // animations play; the test runtime marks them shown only when asked to.
        System.setProperty(WINDOWS_VISIBLE, "true")
        val state = server.state
        synchronized(state) { state.addBeginnersCategory() }
        val main = MainHost.launchMain { synchronized(state) { user(state.users.values.single()) } }
        assertTrue(MainHost.idleUntil(20_000) { lobby(main).viewModel.isLobbyActive })
        return main
    }

    private fun lobby(main: NorbevexMainActivity) =
        MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<LobbyFragment>().single()

    private fun shownTutorial(main: NorbevexMainActivity, ms: Long) = MainHost.idleUntil(ms) {
        MainHost.navHost(main).childFragmentManager.fragments.any { it is GarteRiaDialog && it.view != null }
    }

    /** Waits for the tutorial's [step] (its animations and tooltips run meanwhile); then the user taps [target]. */
    private fun tapAt(dialog: GarteRiaDialog, step: GarteRiaState, target: (GarteRiaDialog) -> View) {
        val reached = MainHost.idleUntil(10_000) { dialog.step == step }
        assertTrue("${step::class.simpleName} awaited, ${dialog.step::class.simpleName} reached", reached)
        Finger.press(target(dialog))
    }

    /**
     * The tutorial from the lobby's load through the user's taps to its last step, where the lobby
     * shows the beginners category; returns it in that step.
     */
    private fun tutorialToItsLastStep(main: NorbevexMainActivity): GarteRiaDialog {
        assertTrue(shownTutorial(main, 10_000))
        val host = MainHost.navHost(main)
        assertEquals(R.id.garteRiaDialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<GarteRiaDialog>().single()
        // The key flies in (its animation's frame 30) under the backend's "tap to collect" line.
        tapAt(dialog, GarteRiaState.Phase3) { d ->
            d.binding!!.textView.let { assertTrue(it.isShown); assertEquals("Tap to collect", it.text.toString()) }
            d.binding!!.ftueContainer
        }
        // The key is collected (frame 114), the mascot comes in with its first tooltip; each tap on
        // a tooltip shows the next one.
        tapAt(dialog, GarteRiaState.Phase7) { it.binding!!.tooltip }
        tapAt(dialog, GarteRiaState.Phase9) { it.binding!!.tooltip }
        // The key widget counts the user's keys (the backend's, as the keys status brought them).
        assertTrue(MainHost.idleUntil(10_000) { dialog.step == GarteRiaState.Phase11 })
        val keys = synchronized(server.state) { server.state.users.values.single().keys }
        assertEquals(keys.toString(), dialog.binding!!.smallWidget.binding.titleText.text.toString())
        tapAt(dialog, GarteRiaState.Phase11) { it.binding!!.tooltip }
        // The last tooltip's tap opens the beginners category under the tutorial.
        tapAt(dialog, GarteRiaState.Phase13) { it.binding!!.tooltip }
        val beginners = synchronized(server.state) { server.state.categories.single { it.alias == "beginners" }.id }
        assertTrue(MainHost.idleUntil(10_000) { dialog.step == GarteRiaState.Phase15 && lobby(main).viewModel.selectedCategoryId == beginners })
        return dialog
    }

    /**
     * The last step lets the user's press on the key prize card through: the tutorial closes and
     * opens that prize's machine, where the key game completes the tutorial.
     */
    @Test
    fun pressingTheKeyPrizeThroughTheLastStepOpensItsMachineWhoseKeyGameCompletesTheTutorial() {
        // Today's free round taken: the key prize is played with keys.
        val main = loadedLobby { it.lastFreeRoundDay = gameserver.ServerState.today() }
        val dialog = tutorialToItsLastStep(main)
        val (prize, machine) = synchronized(server.state) {
            val beginners = server.state.categories.single { it.alias == "beginners" }.id
            server.state.prizes.values.single { it.categoryId == beginners }.let { p -> p to server.state.machines.values.single { it.prizeId == p.id } }
        }
        // The lobby has scrolled to the key prize's card and told the last step where it lies.
        var card: app.lobby.list.PrizeToPlayHolder? = null
        assertTrue(MainHost.idleUntil(10_000) {
            card = ConnectedMain.prizeCards(lobby(main).requireView()).firstOrNull { it.item?.id == prize.id && it.binding.prizeContainer.isShown }
            card != null && !dialog.touchBounds.isEmpty
        })
        assertEquals(boundsOnScreen(card!!.itemView), dialog.touchBounds)
        // A press outside the card (on the bottom bar's prizes card) stays with the tutorial.
        val window = dialog.requireDialog().window!!.decorView
        ConnectedMain.pressLobbysPrizesCard(main, window)
        val host = MainHost.navHost(main)
        assertEquals(R.id.garteRiaDialog, host.navController.currentDestination?.id)
        assertNull(lobby(main).viewModel.readyMachines)
        Finger.press(card!!.binding.prizeContainer, window)
        assertTrue(MainHost.idleUntil(60_000) { host.navController.currentDestination?.id == R.id.regularMachineFragment })
        repeat(10) { MainHost.idle() }
        // One machine opened, the tutorial's; the tutorial has closed with its result to the lobby.
        assertEquals(listOf(R.id.lobbyFragment, R.id.regularMachineFragment),
            host.navController.currentBackStack.value.map { it.destination.id }.filter { it != host.navController.graph.id })
        assertFalse(host.childFragmentManager.fragments.any { it is GarteRiaDialog })
        assertEquals(dialogs.DialogModel.COMPLETED_DIALOG, MainHost.component.garteRiaRepositoryProvider.get().dialogState)
        val screen = ConnectedMain.shown(main) as RegularMachineFragment
        assertEquals(prize.id, screen.viewModel.machine.prizeId)
        // Until its key game the tutorial runs (its taps only marked it seen): the machine keeps its tutorial rules.
        val prefs = MainHost.component.userModelPrefsProvider.get() as UserStore
        val tutorial = MainHost.component.garteRiaRepositoryProvider.get()
        assertTrue(prefs.garteRiaSeen && tutorial.isFtueRunning() && !prefs.garteRiaCompleted)

        // The tutorial's machine waits for the user's play; the panel's play press plays the key
        // prize with keys.
        val game = { synchronized(server.state) { machine.current } }
        assertFalse(MainHost.idleUntil(2_000) { game() != null })
        MachineGame.pressPlay(screen)
        assertTrue(MainHost.idleUntil(30_000) { game() != null })
        val played = game()!!
        assertEquals(gameserver.ServerState.CURRENCY_KEYS, played.currency)
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        // The key game completes the tutorial, for the backend too (the next loads read its user).
        assertTrue(prefs.garteRiaCompleted && !tutorial.isFtueRunning())
        assertTrue(MainHost.idleUntil(10_000) { synchronized(server.state) { server.state.users.values.single().garteRiaFinished } })
        // The claw comes down beside the prize: the keys lose dialog, whose home button leaves for the lobby.
        assertEquals(gameserver.ServerState.RESULT_LOST, MachineGame.playToTheDrop(screen, played).result)
        var lose: LoseWithLevelUpKeysDialog? = null
        assertTrue(MainHost.idleUntil(20_000) {
            lose = host.childFragmentManager.fragments.filterIsInstance<LoseWithLevelUpKeysDialog>().singleOrNull()
            lose?.view?.findViewById<View>(R.id.homeButton)?.isShown == true
        })
        Finger.press(lose!!.requireView().findViewById(R.id.homeButton)!!)
        // The next lobby load (the user read again) shows no tutorial.
        assertTrue(MainHost.idleUntil(20_000) { host.navController.currentDestination?.id == R.id.lobbyFragment && lobby(main).viewModel.isLobbyActive })
        assertFalse(shownTutorial(main, 3_000))
        assertTrue(prefs.garteRiaCompleted)
    }

    @Test
    fun aUserWhoHasFinishedItGetsNoTutorialAtLobbyLoad() {
        val main = loadedLobby { it.garteRiaFinished = true }
        // The app has the backend's flag; the lobby's load has ended with no tutorial.
        val prefs = MainHost.component.userModelPrefsProvider.get() as UserStore
        assertTrue(MainHost.idleUntil(5_000) { prefs.garteRiaCompleted })
        assertFalse(shownTutorial(main, 3_000))
    }

    private fun boundsOnScreen(view: View) =
        IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private companion object {
        const val WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible"
    }
}
