package com.synorio.norbevex.ui.demo

import com.synorio.norbevex.Finger
import android.view.View
import androidx.fragment.app.DialogFragment
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import com.synorio.norbevex.ui.demo.dialogs.DemoWinDialog
import com.synorio.norbevex.ui.machine.RegularMachineFragment
import com.synorio.norbevex.util.dialogs.won.AlveVikDialog
import lobbyflow.PrizeClickSource
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceDialog
import com.synorio.norbevex.ui.demo.dialogs.finished.DemoRoomFinishedDialog
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoDialog
import com.synorio.norbevex.ui.demo.dialogs.welcome.WelcomeDemoDialog
import com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited.DemoNorbevexUnlimitedDialog
import com.synorio.norbevex.ui.demo.dialogs.winner_offer.DemoWinnersOfferDialog
import com.synorio.norbevex.ui.demo.state.DemoRoomFlow
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The demo room's dialogs as the lobby opens them: the lobby follows the demo room's state (the
 * state holder a demo game's end and the unlock purchase report to) and shows each state's dialog,
 * through its dialog queue once the lobby has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DemoDialogsJobTest {

    @After
    fun stop() {
        MainHost.finishLaunched()
        MainHost.app.server.stop()
    }

    /** The main screen with the lobby loaded (its first load resumes the dialog queue). */
    private fun loadedLobby(): Pair<NorbevexMainActivity, LobbyFragment> {
        val main = MainHost.launchMain()
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        assertTrue(MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive })
        return main to lobby
    }

    private inline fun <reified T : DialogFragment> shown(main: NorbevexMainActivity): T? {
        var dialog: T? = null
        MainHost.idleUntil(10_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null }
            dialog != null
        }
        return dialog
    }

    /** A demo game ended with too few coins for the next: the low balance dialog, for that game. */
    @Test
    fun lowBalanceStateShowsTheLowBalanceDialog() {
        val (main, lobby) = loadedLobby()
        lobby.viewModel.showLowBalance("session-1")
        val dialog = shown<DemoLowBalanceDialog>(main)
        assertNotNull(dialog)
        assertEquals("session-1", dialog!!.requireArguments().getString("gameSessionId"))
    }

    /** A demo game's session with the balance just under the machine's cost: the winners offer, which giving up closes. */
    @Test
    fun winnersOfferStateShowsTheWinnersOfferDialog() {
        val (main, lobby) = loadedLobby()
        lobby.viewModel.showWinnersOffer("session-2")
        val dialog = shown<DemoWinnersOfferDialog>(main)
        assertNotNull(dialog)
        // Giving up the offer closes the dialog without a purchase.
        Finger.press(dialog!!.binding!!.subtitleText)
        assertTrue(MainHost.idleUntil(10_000) { !dialog.isAdded })
    }

    /** The full game was unlocked: the demo room's finished ("awesome") dialog. */
    @Test
    fun unlockedFullGameShowsTheFinishedDialog() {
        val (main, lobby) = loadedLobby()
        lobby.viewModel.navigateToFreeGame()
        assertEquals(DemoRoomFlow.FullGameAccessUnlocked, lobby.viewModel.roomFlow.value)
        assertNotNull(shown<DemoRoomFinishedDialog>(main))
    }

    /** A failed unlock: the unlimited offer again, marked as coming from the low balance dialog. */
    @Test
    fun failedUnlockShowsTheUnlimitedOffer() {
        val (main, lobby) = loadedLobby()
        lobby.viewModel.showError("session-3")
        val dialog = shown<DemoNorbevexUnlimitedDialog>(main)
        assertNotNull(dialog)
        assertEquals("demoUnlockFullExperienceDialog", main.resources.getResourceEntryName(main.navController.currentDestination!!.id))
    }

    /** The toolbar's home button on the lobby: the lobby is asked to open, and offers the demo room. */
    @Test
    fun theHomeButtonOnTheLobbyShowsTheDemoRoomWelcome() {
        val (main, _) = loadedLobby()
        Finger.press(main.findViewById<View>(R.id.homeImage)!!)
        assertNotNull(shown<WelcomeDemoDialog>(main))
        assertEquals("welcomeDemoDialog", main.resources.getResourceEntryName(main.navController.currentDestination!!.id))
    }

    /**
     * A demo room guest (the backend's percent-95 group), today's free round taken (and, with
     * [coins], holding that many coins), on the machine screen of the lobby's machine m1.
     */
    private fun demoMachineScreen(coins: Int? = null): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val state = MainHost.app.server.state
        synchronized(state) { state.newUserPlayerType = "percent_95" }
        MainHost.device()
        MainHost.guestLogin()
        synchronized(state) {
            state.users.values.forEach {
                it.lastFreeRoundDay = gameserver.ServerState.today()
                if (coins != null) it.coins = coins
            }
        }
        if (coins != null) {
            var user: Any? = null
            MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
            MainHost.idleUntil(10_000) { user != null }
        }
        val main = MainHost.setupMain()
        val host = MainHost.navHost(main)
        val lobby = { host.childFragmentManager.primaryNavigationFragment as LobbyFragment }
        MainHost.idleUntil(30_000) { lobby().viewModel.categoryPrizes.isNotEmpty() }
        lobby().viewModel.onPrizeSelected(lobby().viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_VIEW)
        MainHost.idleUntil(60_000) { host.childFragmentManager.primaryNavigationFragment is RegularMachineFragment }
        return main to host.childFragmentManager.primaryNavigationFragment as RegularMachineFragment
    }

    /**
     * A demo room guest's coin game won (a prize, not coins), as the machine's live state reports
     * it: the won dialog's button leads on to the demo win dialog, for that game.
     */
    @Test
    fun aDemoGameWonLeadsFromTheWonDialogToTheDemoWinDialog() {
        val (main, screen) = demoMachineScreen()
        val vm = screen.viewModel
        MainHost.idleUntil(10_000) { vm.currentPrize.value != null }
        vm.sessionId = "s1"
        vm.analyticsGameCurrency = GameCurrency.COINS
        vm.isMachineWorking.set(true)
        val me = MainHost.app.server.state.users.values.single().id
        vm.stateListener(PlayingUserModel(sessionId = "s1", userId = me, state = 3, result = 1))
        val won = shown<AlveVikDialog>(main)
        assertNotNull(won)
        Finger.press(won!!.requireView().findViewById<View>(R.id.yayButton)!!)
        val dialog = shown<DemoWinDialog>(main)
        assertNotNull(dialog)
        assertEquals("s1", dialog!!.requireArguments().getString("gameSessionId"))
    }

    /** A demo room guest without the coins for a game: playing offers coins in the demo out-of-coins dialog. */
    @Test
    fun aDemoGameWithTooFewCoinsShowsTheDemoOutOfCoinsDialog() {
        val cost = MainHost.app.server.state.prizes.getValue("prize1").cost
        val (main, screen) = demoMachineScreen(coins = cost - 1)
        screen.viewModel.onPlayClicked()
        assertNotNull(shown<RalneZaDemoDialog>(main))
        assertEquals("ralneZaDemoDialog", main.resources.getResourceEntryName(main.navController.currentDestination!!.id))
        assertEquals(emptyList<Any>(), MainHost.app.server.unknownRequests)
    }
}
