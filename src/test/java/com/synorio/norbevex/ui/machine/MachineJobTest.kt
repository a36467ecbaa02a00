package com.synorio.norbevex.ui.machine

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.lobby.keywidget.machine.MachineKeyWidgetFragment
import lobbyflow.PrizeClickSource
import com.synorio.norbevex.ui.machine.MachineGame.press
import com.synorio.norbevex.ui.machine.MachineGame.pressRightAndHold
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.IxnoDorDialog
import progression.ClawEvent
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.IxnoDorDialogState
import com.synorio.norbevex.great_claw.impl.ui.widget.IxnoDorWidgetFragment
import com.synorio.norbevex.great_claw.impl.ui.widget.model.IxnoDorWidgetState
import videolist.VideoListState
import com.synorio.norbevex.ui.uservideos.NorbevexUserVideosFragment
import com.synorio.norbevex.ui.videoplayer.NorbevexVideoFragment
import com.synorio.norbevex.feature.machine.api.GameCurrency
import com.synorio.norbevex.model.firebase.game.PlayingUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import machinecore.GameResult
import time.TimeFormatter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.synorio.norbevex.R
import com.synorio.norbevex.feature.machine.api.GameMode
import com.synorio.norbevex.feature.machine.ui.ButtonState
import org.junit.Test
import org.junit.runner.RunWith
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
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /**
     * The splash's guest and settings, with [freePlays] free rounds on the server (and, with [dailyRoundUsed],
     * today's free round taken), and the main activity on a loaded lobby. With [keys], the user
     * holds that many keys and their status is loaded as the splash loads it.
     */
    private fun lobby(freePlays: Int, dailyRoundUsed: Boolean = false, coins: Int? = null, keys: Int? = null): Pair<NorbevexMainActivity, LobbyFragment> {
        MainHost.device()
        MainHost.guestLogin()
        MainHost.loadSettings()
        synchronized(server.state) {
            server.state.users.values.forEach {
                it.freePlay = freePlays
                if (dailyRoundUsed) it.lastFreeRoundDay = gameserver.ServerState.today()
                if (coins != null) it.coins = coins
                if (keys != null) it.keys = keys
            }
        }
        var user: Any? = null
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        MainHost.idleUntil(10_000) { user != null }
        if (keys != null) {
            var status: Any? = null
            MainHost.component.keysUpdateHelperProvider.get().loadKeyStatus().subscribe({ status = it }, { status = it })
            MainHost.idleUntil(10_000) { status != null }
        }
        val main = MainHost.setupMain()
        val host = MainHost.navHost(main)
        MainHost.idleUntil(30_000) { (host.childFragmentManager.primaryNavigationFragment as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        return main to host.childFragmentManager.primaryNavigationFragment as LobbyFragment
    }

    private fun dest(main: NorbevexMainActivity) =
        MainHost.navHost(main).navController.currentDestination?.let { main.resources.getResourceEntryName(it.id) }

    /** The lobby's machine m1 opened on the regular machine screen. */
    private fun machineScreen(freePlays: Int, dailyRoundUsed: Boolean = false, coins: Int? = null, keys: Int? = null): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val (main, lobby) = lobby(freePlays, dailyRoundUsed, coins, keys = keys)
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
    private fun turn(freePlays: Int = 1, dailyRoundUsed: Boolean = false, keys: Int? = null): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val (main, screen) = machineScreen(freePlays, dailyRoundUsed, keys = keys)
        server.live.resultShownMillis = 300
        screen.viewModel.onPlayClicked()
        MainHost.idleUntil(30_000) { game != null }
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        return main to screen
    }

    private fun playToTheDrop(screen: RegularMachineFragment): gameserver.GameSession = MachineGame.playToTheDrop(screen, game!!)

    /** The dialog the machine screen shows on top of the nav host, by its destination name. */
    private fun shownDialog(main: NorbevexMainActivity): String? = dest(main).takeIf { it != "regularMachineFragment" }

    /** The machine screen's dialog of type [T] as the user sees it (its view up), once it shows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> shownDialogOf(main: NorbevexMainActivity): T {
        val dialog = { MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.takeIf { it.view != null } }
        MainHost.idleUntil(20_000) { dialog() != null }
        return dialog()!!
    }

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
    fun backFromTheLineLeavesItWithTheCostGivenBackForTheLobby() {
        val (main, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        screen.viewModel.onPlayClicked()
        // In the line, as the screen's list of players shows it.
        MainHost.idleUntil(30_000) { game != null && screen.viewModel.machineUsers.value.any { it.userId == user.id } }
        assertEquals(server.state.startCoins - server.state.prizes.getValue("prize1").cost, user.coins)

        // Back before the game has started: the line is left and the game's cost comes back.
        main.onBackPressedDispatcher.onBackPressed()
        MainHost.idleUntil(20_000) { dest(main) == "lobbyFragment" }
        assertEquals("lobbyFragment", dest(main))
        assertEquals(null, game)
        assertEquals(server.state.startCoins, user.coins)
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
        pressRightAndHold(screen, played)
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

        // Its prizes button: the user's prizes.
        val dialog = shownDialogOf<com.synorio.norbevex.util.dialogs.won.freeplay.AlveVikWithFreePlayDialog>(main)
        Finger.press(dialog.requireView().findViewById<View>(R.id.dialog_won_free_play_to_prizes)!!)
        MainHost.idleUntil(20_000) { dest(main) == "prizesContainerFragment" }
        assertEquals("prizesContainerFragment", dest(main))
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * Back on the machine screen from the last game's dialog, the prize laid at [prizeX], [prizeY]:
     * the next game played to the drop, and the dialog its result shows.
     */
    private fun nextGame(main: NorbevexMainActivity, screen: RegularMachineFragment, prizeX: Int, prizeY: Int): String? {
        MainHost.navHost(main).navController.popBackStack(R.id.regularMachineFragment, false)
        synchronized(server.state) { server.state.machines.getValue("m1").apply { this.prizeX = prizeX; this.prizeY = prizeY } }
        MainHost.idleUntil(10_000) { game == null }
        MachineGame.pressPlay(screen)
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        playToTheDrop(screen)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        return shownDialog(main)
    }

    @Test
    fun aCoinGameWonShowsTheWonDialogAndLostShowsTheLoseDialog() {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(server.state.startCoins - server.state.prizes.getValue("prize1").cost, user.coins)
        assertEquals(gameserver.ServerState.RESULT_WON, playToTheDrop(screen).result)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        assertEquals("alveVikDialog", shownDialog(main))

        // Next game, the prize moved away: the claw comes down on nothing; the lose popup is on.
        assertEquals("loseWithLevelUpDialog", nextGame(main, screen, prizeX = 0, prizeY = 1))
        assertEquals(1, synchronized(server.state) { server.state.userPrizes(user).size })
        // With the lose popup off, a loss offers to play on.
        screen.viewModel.gamePrefs.losePopupEnabled.put(false)
        assertEquals("dynamicPlayOnDialog", nextGame(main, screen, prizeX = 0, prizeY = 1))
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** A finger's press on [view], the press of the dialogs' buttons that watch touches (they act on its release). */
    private fun release(view: View) = Finger.press(view)

    @Test
    fun theWonDialogsPlayButtonPlaysTheNextCoinGame() {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        playToTheDrop(screen)
        val dialog = shownDialogOf<com.synorio.norbevex.util.dialogs.won.AlveVikDialog>(main)
        val coins = user.coins
        // The won game's result has left the machine, as it has by the time a player presses on.
        MainHost.idleUntil(10_000) { game == null }

        // Its play button (it takes a released touch): the next game on m1, at the machine's cost.
        release(dialog.requireView().findViewById<View>(R.id.dialogWonPlayButton)!!)
        MainHost.idleUntil(30_000) { game != null }
        assertEquals("regularMachineFragment", dest(main))
        assertEquals(user.id, game!!.userId)
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(coins - server.state.prizes.getValue("prize1").cost, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * A coin game's won prize reaches the won dialog, which shows its coin value; the dialog's
     * exchange button, once its popup is confirmed, exchanges that prize for its coins.
     */
    @Test
    fun theWonDialogsExchangeButtonExchangesTheWonPrize() {
        // The splash's settings step: the exchange popup is the backend's.
        MainHost.loadSettings()
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        val played = playToTheDrop(screen)
        val view = shownDialogOf<com.synorio.norbevex.util.dialogs.won.AlveVikDialog>(main).requireView()
        val won = synchronized(server.state) { server.state.userPrizes(user).single() }
        assertEquals(played.id, won.sessionId)
        val prize = server.state.prizes.getValue("prize1")
        assertEquals(prize.redeemValue.toString(), view.findViewById<android.widget.TextView>(R.id.dialogWonExchangeCoinValue)!!.text.toString())
        val coins = user.coins

        release(view.findViewById<View>(R.id.dialogWonExchangeButton)!!)
        // The exchange popup asks first, with the prize's short name and coin value.
        val popup = { screen.childFragmentManager.findFragmentByTag("InfoWithImageDialog") as? app.dialog3.PopupInfoDialog }
        MainHost.idleUntil(10_000) { popup()?.binding != null }
        val asked = popup()!!.binding!!
        assertEquals("Exchange prize", asked.countText.text.toString())
        assertEquals("Exchange your ${prize.shortName} for ${prize.redeemValue} coins?", asked.priceText.text.toString())
        assertTrue(asked.primaryButton.isShown)
        Finger.press(asked.primaryButton)
        MainHost.idleUntil(10_000) { synchronized(server.state) { won.exchanged } }
        assertTrue(won.exchanged)
        assertEquals(coins + prize.redeemValue, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** A won golden gift box opens the gift box, with the user's gift from the server. */
    @Test
    fun aGiftBoxWonOpensTheGiftBox() {
        synchronized(server.state) {
            server.state.prizes.getValue("prize1").goldenGiftBox = true
            server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 }
        }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        val coins = synchronized(server.state) { user.giftCoins = 50; user.coins }
        MainHost.idleUntil(10_000) { screen.viewModel.currentPrize.value?.isGiftBox == true }
        assertEquals(gameserver.ServerState.RESULT_WON, playToTheDrop(screen).result)
        MainHost.idleUntil(20_000) { dest(main) == "giftBoxFragment" }
        assertEquals("giftBoxFragment", dest(main))
        // The box opens the user's gift on the server.
        MainHost.idleUntil(10_000) { synchronized(server.state) { user.giftCoins == 0 } }
        assertEquals(coins + 50, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * A coin game on m1 lost (the prize lies where the claw does not come down), its lose dialog
     * shown and its result gone from the machine, as it has by the time a player presses on.
     */
    private fun lostCoinGame(): Pair<NorbevexMainActivity, com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog> {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 0; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        playToTheDrop(screen)
        val dialog = shownDialogOf<com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog>(main)
        MainHost.idleUntil(10_000) { game == null }
        return main to dialog
    }

    @Test
    fun theLoseDialogsPlayOnButtonPlaysTheNextCoinGame() {
        val (main, dialog) = lostCoinGame()
        val user = server.state.users.values.first()
        val coins = user.coins
        val cost = dialog.dialogInfo.run { gameCostWithDiscount ?: gameCostOriginal }

        // The play-on button (it takes a released touch): the next game on m1, paid with coins.
        release(dialog.binding!!.dialogLoseWithLevelUpPlayButton)
        MainHost.idleUntil(30_000) { game != null }
        assertEquals("regularMachineFragment", dest(main))
        assertEquals(user.id, game!!.userId)
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(coins - cost, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun theLoseDialogsHomeButtonLeavesTheMachineForTheLobby() {
        val (main, dialog) = lostCoinGame()
        val user = server.state.users.values.first()
        Finger.press(dialog.binding!!.dialogLoseWithLevelUpHomeButton)
        MainHost.idleUntil(20_000) { dest(main) == "lobbyFragment" }
        assertEquals("lobbyFragment", dest(main))
        assertTrue(synchronized(server.state) { server.state.machines.getValue("m1").queue.none { it.userId == user.id } })
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** prize1 as a key prize: no coin cost and keys on its card, so m1 is played with keys. */
    private fun keyPrize() = synchronized(server.state) { server.state.prizes.getValue("prize1").apply { cost = 0; keysReward = 2 } }

    @Test
    fun aKeyGameWonShowsTheKeysWonDialogAndLostTheKeysLoseDialogs() {
        val prize = keyPrize()
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true, keys = server.state.startKeys)
        val user = server.state.users.values.first()
        assertEquals(gameserver.ServerState.CURRENCY_KEYS, game!!.currency)
        assertEquals(server.state.startKeys - prize.keysCost, user.keys)
        assertEquals(gameserver.ServerState.RESULT_WON, playToTheDrop(screen).result)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        assertEquals("alveVikKeysDialog", shownDialog(main))

        assertEquals("loseWithLevelUpKeysDialog", nextGame(main, screen, prizeX = 0, prizeY = 1))
        screen.viewModel.gamePrefs.losePopupEnabled.put(false)
        assertEquals("dynamicPlayOnKeysDialog", nextGame(main, screen, prizeX = 0, prizeY = 1))
        assertEquals(server.state.startKeys - 3 * prize.keysCost, user.keys)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun theMachineScreensKeyWidgetShowsTheUsersKeys() {
        val (_, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true, keys = 3)
        val widget = screen.machineView!!.binding.keyWidgetContainer.getFragment<MachineKeyWidgetFragment>()
        MainHost.idleUntil(10_000) { widget.binding?.text?.text?.toString() == "3" }
        assertEquals("3", widget.binding!!.text.text.toString())
        assertTrue(widget.binding!!.root.isVisible)
    }

    @Test
    fun aKeyGameWithTooFewKeysShowsTheKeysDialogWithoutAGame() {
        val prize = keyPrize()
        val (main, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true, keys = prize.keysCost - 1)
        screen.viewModel.onPlayClicked()
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        assertEquals("cylaRixDialog", shownDialog(main))
        assertEquals(null, game)
        assertFalse(screen.viewModel.isMachineWorking.get())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun aCoinGameWithTooFewCoinsShowsTheOutOfCoinsDialog() {
        val cost = server.state.prizes.getValue("prize1").cost
        val (main, screen) = watched(coins = cost - 1)
        val user = server.state.users.values.first()
        MachineGame.pressPlay(screen)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        assertEquals("ralneZaDialog", shownDialog(main))
        assertEquals(null, game)
        assertEquals(cost - 1, user.coins)
        assertFalse(screen.viewModel.isMachineWorking.get())

        // The dialog's store link: the store.
        val dialog = { MainHost.navHost(main).childFragmentManager.fragments
            .filterIsInstance<com.synorio.norbevex.util.dialogs.ralneza.RalneZaDialog>().singleOrNull() }
        MainHost.idleUntil(10_000) { dialog()?.view != null }
        Finger.press(dialog()!!.requireView().findViewById<View>(R.id.tertiary_text)!!)
        MainHost.idleUntil(20_000) { dest(main) == "storeContainerFragment" }
        assertEquals("storeContainerFragment", dest(main))
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun aJoinRefusedForAFullMachineShowsTheMachineFullPopup() {
        // The stand-in refuses m1's join: its line is full.
        synchronized(server.state) { server.state.machines.getValue("m1").queueLimit = 0 }
        val (_, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        screen.viewModel.onPlayClicked()
        val shown = { screen.childFragmentManager.fragments.filterIsInstance<app.dialog3.PopupInfoDialog>().map { it.popupModel?.key } }
        MainHost.idleUntil(30_000) { "machine_full_long_line_popup" in shown() }
        assertTrue("${shown()}", "machine_full_long_line_popup" in shown())
        assertEquals(null, game)
        assertFalse(screen.viewModel.isMachineWorking.get())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun thePopupsTheMachineScreensViewModelPostsShowOverIt() {
        var posted = 0
        val (_, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        // The machine's stream has no camera here: the video's error posts the camera popup to
        // the view model's popup queue, and the screen shows it over itself.
        screen.viewModel.popupQueue.observeForever { if (it != null) posted++ }
        val popup = { screen.childFragmentManager.findFragmentByTag("AlertInfoDialog") as? app.dialog3.InfoDialogFragment }
        MainHost.idleUntil(10_000) { popup() != null }
        assertTrue(popup()!!.isAdded)
        assertEquals(1, posted)
        assertEquals(emptyList<Any>(), server.unknownRequests)
        popup()!!.dismiss()
        MainHost.idle()
    }

    @Test
    fun aGamesEndShowsTheToolbarsLevelAnimation() {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 1; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        // The main activity's level animation dialog, as it comes (it closes itself when done).
        val shown = mutableListOf<app.game.result.LevelUpAnimationDialog>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment, state: android.os.Bundle?) {
                if (f is app.game.result.LevelUpAnimationDialog) shown += f
            }
        }, false)
        assertEquals(gameserver.ServerState.RESULT_WON, playToTheDrop(screen).result)
        // The game's end moves the level progress: one level animation, without the level-up note
        // (no new level), as the user sees it until the animation closes.
        var noted = false
        MainHost.idleUntil(20_000) { shown.isNotEmpty() }
        MainHost.idleUntil(20_000) { noted = noted || shown.single().binding?.levelUpNote?.isShown == true; !shown.single().isAdded }
        assertFalse(shown.single().isAdded)
        assertFalse(noted)
        assertEquals(1, shown.size)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * A user one game short of level 2 (95 of 100 XP at the stand-in) plays m1 with the play press
     * and loses: the lose dialog shows level 2 and the stand-in's reward for it, the toolbar level 2.
     */
    @Test
    fun aLostGameThatReachesANewLevelShowsItInTheLoseDialogAndTheToolbar() {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 0; prizeY = 1 } }
        val (main, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        synchronized(server.state) { server.state.users.values.first().xp = 95 }
        server.live.resultShownMillis = 300
        MachineGame.pressPlay(screen)
        MainHost.idleUntil(30_000) { game != null }
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        assertEquals(gameserver.ServerState.RESULT_LOST, playToTheDrop(screen).result)
        val dialog = shownDialogOf<com.synorio.norbevex.util.dialogs.lose.LoseWithLevelUpDialog>(main)
        assertEquals("2", dialog.binding!!.dialogLoseWithLevelUpLevelCountText.text.toString())
        assertEquals("You receive 20 coins", dialog.binding!!.dialogLoseWithLevelUpReceiveAmountMessage.text.toString())
        val level = main.binding.toolbar.binding!!.xpView.levelTextView
        MainHost.idleUntil(10_000) { level.text.toString() == "2" }
        assertEquals("2", level.text.toString())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun aNewGuestsLobbyStaysUntilAPrizeCardIsPressedAndItsPressOpensTheMachine() {
        // A new guest as the splash starts one: no free plays given, only today's free round.
        val main = ConnectedMain.launchFromSplash()
        MainHost.idleUntil(30_000) { (ConnectedMain.shown(main) as? LobbyFragment)?.viewModel?.categoryPrizes?.isNotEmpty() == true }
        val lobby = ConnectedMain.shown(main) as LobbyFragment
        MainHost.idleUntil(10_000) { ConnectedMain.prizeCards(lobby.requireView()).any { it.item != null } }
        // The cards' press animation ran its course (300 ms) without a press: still the lobby.
        val until = SystemClock.uptimeMillis() + 1_000
        MainHost.idleUntil(5_000) { SystemClock.uptimeMillis() > until }
        assertEquals("lobbyFragment", dest(main))

        val card = ConnectedMain.prizeCards(lobby.requireView()).first { it.item?.id == "prize1" }
        Finger.press(card.binding.prizeContainer)
        MainHost.idleUntil(60_000) { dest(main) == "regularMachineFragment" }
        val screen = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        assertEquals("m1", screen.viewModel.machine.machineId)

        // Its play press: the game is played with today's free round.
        MachineGame.pressPlay(screen)
        MainHost.idleUntil(30_000) { game != null }
        assertEquals(gameserver.ServerState.CURRENCY_FREE_PLAY, game!!.currency)
        assertEquals(gameserver.ServerState.today(), server.state.users.values.single().lastFreeRoundDay)

        // The round lost (the prize lies elsewhere; no dialog): the next play press is a coin game.
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 0; prizeY = 1 } }
        server.live.resultShownMillis = 300
        screen.machineView!!.playbackController!!.onRenderedFirstFrame()
        MainHost.idleUntil(30_000) { screen.viewModel.gameMode.value is GameMode.PlayMode }
        assertEquals(gameserver.ServerState.RESULT_LOST, playToTheDrop(screen).result)
        MainHost.idleUntil(10_000) { game == null && screen.viewModel.userModelPrefs.freePlayBalance == 0 }
        // The panel's cost label reads what the next press costs: the machine's coin cost.
        val costTitle = screen.machineView!!.binding.machineControlPanel.binding.costTitle
        MainHost.idleUntil(10_000) { costTitle.text.toString() == server.state.prizes.getValue("prize1").cost.toString() }
        assertEquals(server.state.prizes.getValue("prize1").cost.toString(), costTitle.text.toString())
        MachineGame.pressPlay(screen)
        MainHost.idleUntil(30_000) { game != null }
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(server.state.startCoins - server.state.prizes.getValue("prize1").cost, server.state.users.values.single().coins)
    }

    /** The last free round lost with the lose popup off: the play-on dialog's play press plays for coins, as the panel's would. */
    @Test
    fun thePlayOnDialogAfterTheLastFreeRoundPlaysForCoins() {
        synchronized(server.state) { server.state.machines.getValue("m1").apply { prizeX = 0; prizeY = 1 } }
        val (main, screen) = turn(freePlays = 0)
        assertEquals(gameserver.ServerState.CURRENCY_FREE_PLAY, game!!.currency)
        screen.viewModel.gamePrefs.losePopupEnabled.put(false)
        playToTheDrop(screen)
        val dialog = shownDialogOf<com.synorio.norbevex.util.dialogs.lose.DynamicPlayOnDialog>(main)
        MainHost.idleUntil(10_000) { game == null && screen.viewModel.userModelPrefs.freePlayBalance == 0 }
        release(dialog.binding!!.controlButton)
        MainHost.idleUntil(30_000) { game != null }
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(server.state.startCoins - server.state.prizes.getValue("prize1").cost, server.state.users.values.single().coins)
    }

    @Test
    fun theFreePlaysBalanceTapShowsTheFreePlayIntroduction() {
        val (main, _) = lobby(freePlays = 1)
        // The user opens the profile drawer with the toolbar's picture; the drawer slides in as frames are drawn (the test runtime draws none by itself).
        Finger.press(main.binding.toolbar.binding!!.profileImage)
        val screen = main.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.width, screen.height, android.graphics.Bitmap.Config.ARGB_8888))
        MainHost.idleUntil(10_000) { screen.draw(frame); main.binding.drawer.isDrawerOpen(android.view.Gravity.END) }
        val balance = main.drawerLayoutsHelper.findProfileView()!!.findViewById<View>(R.id.free_play_balance_view)!!
        MainHost.idleUntil(10_000) { balance.visibility == View.VISIBLE && balance.hasOnClickListeners() }
        Finger.press(balance)
        MainHost.idleUntil(20_000) { dest(main) == "freePlayIntroductionDialog" }
        assertEquals("freePlayIntroductionDialog", dest(main))
        // Its images, from the stand-in, loaded: the loader is gone.
        val intro = MainHost.navHost(main).childFragmentManager.fragments.last() as com.synorio.norbevex.ui.free_play.FreePlayIntroductionDialog
        MainHost.idleUntil(10_000) { intro.binding?.fullScreeLoaderView?.isVisible == false }
        assertFalse(intro.binding!!.fullScreeLoaderView.isVisible)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** What the view model sends the screen (dialogs, navigation), as it sends it. */
    private fun navigation(screen: RegularMachineFragment): MutableList<MachineNavigation> {
        val seen = java.util.Collections.synchronizedList(mutableListOf<MachineNavigation>())
        GlobalScope.launch(Dispatchers.Main.immediate) { screen.viewModel.emitter.collect { seen += it } }
        MainHost.idle()
        return seen
    }

    @Test
    fun theSlotsResultEndsOnlyThisUsersStartedGameAndOnlyOnce() {
        val (_, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        val vm = screen.viewModel
        val me = server.state.users.values.first().id
        val seen = navigation(screen)
        fun slot(session: String, state: Int, result: Int, user: String = me) {
            vm.stateListener(PlayingUserModel(sessionId = session, userId = user, state = state, result = result))
            MainHost.idle(); MainHost.idle()
        }
        // No game of this screen was started: a result on the machine is not this user's.
        slot("s1", 3, 1)
        vm.sessionId = "s1"
        vm.analyticsGameCurrency = GameCurrency.COINS
        vm.isMachineWorking.set(true)
        slot("s0", 3, 1, user = "someone")  // another player's game
        slot("s1", 2, -1)                   // playing, no result yet
        slot("s1", 3, -1)                   // the claw is down, the result not yet known
        assertEquals(emptyList<MachineNavigation>(), seen.toList())
        assertEquals("s1", vm.sessionId)

        // Result 0: a lost coin game, with the lose popup on: once the game's level progress is
        // loaded, the play-on dialog, then its follow-up; the same state again while it loads ends
        // nothing more.
        slot("s1", 3, 0)
        slot("s1", 3, 0)
        MainHost.idleUntil(10_000) { seen.size >= 2 }
        assertEquals(listOf(MachineNavigation.LoseDialog::class, MachineNavigation.LoseFollowUp::class), seen.map { it::class })
        assertFalse(vm.isMachineWorking.get())
        assertEquals("", vm.sessionId)
        slot("s1", 3, 0)  // the same state again ends nothing more
        slot("s1", 5, 0)
        assertEquals(2, seen.size)

        // Result 1 of a free round: the won-with-free-play dialog, then the level progress.
        seen.clear()
        MainHost.idleUntil(10_000) { vm.currentPrize.value != null }
        vm.sessionId = "s2"
        vm.analyticsGameCurrency = GameCurrency.FREE_PLAY
        // The server has the game's won prize, which the won dialog is given.
        synchronized(server.state) { server.state.wonPrizes += gameserver.WonPrize("up2", me, "prize1", "s2", System.currentTimeMillis()) }
        slot("s2", 3, 1)
        MainHost.idleUntil(10_000) { seen.size == 2 }
        assertEquals(listOf(MachineNavigation.FreePlayPrizeWon::class, MachineNavigation.AfterWin::class), seen.map { it::class })
    }

    @Test
    fun aLossGoesToTheDialogOfItsCurrencyOrToItsSummaryWhenTheLosePopupIsOff() {
        val (_, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        val vm = screen.viewModel
        val seen = navigation(screen)
        fun lost(currency: GameCurrency): List<Any> {
            seen.clear()
            vm.onGameLost(GameResult(currency, isWin = false))
            MainHost.idle(); MainHost.idle()
            return seen.map { it::class }
        }
        assertEquals(listOf(MachineNavigation.LoseFollowUp::class), lost(GameCurrency.FREE_PLAY))
        // A key game lost: the key lose dialog.
        assertEquals(listOf(MachineNavigation.KeysLoseDialog::class, MachineNavigation.LoseFollowUp::class), lost(GameCurrency.KEYS))

        vm.gamePrefs.losePopupEnabled.put(false)
        assertEquals(listOf(MachineNavigation.LoseSummary::class, MachineNavigation.AfterLose::class), lost(GameCurrency.COINS))
        assertEquals(listOf(MachineNavigation.FreePlayLoseSummary::class, MachineNavigation.AfterLose::class), lost(GameCurrency.FREE_PLAY))
        assertEquals(listOf(MachineNavigation.KeysLoseSummary::class, MachineNavigation.AfterLose::class), lost(GameCurrency.KEYS))
        assertEquals(MachineNavigation.KeysLoseSummary(vm.machine.gameCostInKeys), seen.first())
    }

    /**
     * A win of another player (Ann) on m1, as the machine's live state has it, and a game of the
     * user's lost there (the panel's last-win block answers once the user has played): back on the
     * machine, the block's press opens the last win's video.
     */
    private fun lastWinPressedAfterAGame(): Triple<NorbevexMainActivity, RegularMachineFragment, NorbevexVideoFragment> {
        synchronized(server.state) {
            val machine = server.state.machines.getValue("m1")
            machine.lastWinnerName = "Ann"
            machine.lastWinTimestamp = System.currentTimeMillis() - 60_000
            machine.lastWinVideo = server.state.videoUrl("session-ann")
            server.live.publishMachine(machine)
        }
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        playToTheDrop(screen)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        MainHost.navHost(main).navController.popBackStack(R.id.regularMachineFragment, false)
        MainHost.idleUntil(10_000) { game == null }
        Finger.press(screen.machineView!!.binding.machineControlPanel.binding.videoInfoOverlayImage)
        MainHost.idleUntil(20_000) { dest(main) == "norbevexVideoFragment" }
        val video = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as NorbevexVideoFragment
        MainHost.idleUntil(5_000) { video.binding != null }
        return Triple(main, screen, video)
    }

    @Test
    fun theLastWinOfTheMachineOpensItsVideo() {
        val (main, _, video) = lastWinPressedAfterAGame()
        assertEquals("norbevexVideoFragment", dest(main))
        assertEquals("Ann", video.binding!!.videoWinnerName.text.toString())
    }

    /** The bound video cards in [view]'s lists. */
    private fun videoCards(view: View): List<app.uservideos.holder.VideoViewHolder> = when (view) {
        is androidx.recyclerview.widget.RecyclerView ->
            (0 until view.childCount).mapNotNull { view.getChildViewHolder(view.getChildAt(it)) as? app.uservideos.holder.VideoViewHolder }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { videoCards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The user's videos, as the profile's support dialog opens them, list the played games; a
     * video's card opens the player on the stream the stand-in names, whose copy button puts
     * the video's link and the user's id on the clipboard and whose back button returns to the list.
     */
    @Test
    fun theUsersVideosListTheirPlayedGames() {
        val (main, _) = lobby(freePlays = 0)
        synchronized(server.state) {
            val user = server.state.users.values.first()
            val game = gameserver.GameSession("session-won", "token", user.id, "m1", "prize1", 20, gameserver.ServerState.CURRENCY_COINS, System.currentTimeMillis() - 60_000)
            game.clawDropped = true
            game.result = gameserver.ServerState.RESULT_WON
            server.state.sessions[game.id] = game
        }
        main.drawerLayoutsHelper.findProfileView()!!.onSupportClick()
        MainHost.idleUntil(10_000) { dest(main) == "profileSupportDialog" }
        val support = MainHost.navHost(main).childFragmentManager.fragments.last() as com.synorio.norbevex.ui.main.profile.support.ProfileSupportDialog
        // Its "my videos" button takes a released touch as its press.
        Finger.press(support.binding!!.firstButton)
        MainHost.idleUntil(20_000) { dest(main) == "norbevexUserVideosFragment" }
        val videos = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as NorbevexUserVideosFragment
        MainHost.idleUntil(20_000) { (videos.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, videos.adapter!!.itemCount)
        val item = (videos.viewModel.videosState.value.single() as VideoListState.VideoListItemState).item
        assertEquals("session-won" to 1, item.id to item.result)
        assertEquals(server.state.videoUrl("session-won"), item.recordingUrl)
        assertEquals(emptyList<Any>(), server.unknownRequests)

        MainHost.idleUntil(10_000) { videoCards(videos.requireView()).isNotEmpty() }
        Finger.press(videoCards(videos.requireView()).single().binding.closeButton)
        // The player fragment itself: the destination changes a moment before its fragment is shown.
        MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.primaryNavigationFragment is NorbevexVideoFragment }
        val player = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as NorbevexVideoFragment
        MainHost.idleUntil(5_000) { player.binding?.videoView?.player != null }
        val stream = player.binding!!.videoView.player!!.currentMediaItem?.localConfiguration?.uri.toString()
        assertEquals(server.state.videoUrl("session-won"), stream)
        // The player asks the stand-in for that stream, which has no video to give here.
        MainHost.idleUntil(10_000) { server.unknownRequests.isNotEmpty() }
        assertEquals(setOf("GET video/session-won.mp4"), server.unknownRequests.map { "${it.method} ${it.path}" }.toSet())

        assertTrue(player.binding!!.actionButton.isVisible)
        Finger.press(player.binding!!.actionButton)
        val clipboard = player.requireContext().getSystemService(android.content.ClipboardManager::class.java)!!
        val userId = synchronized(server.state) { server.state.users.values.first().id }
        val sep = System.lineSeparator()
        assertEquals("${server.state.videoUrl("session-won")}$sep${sep}Video user id: $userId", clipboard.primaryClip!!.getItemAt(0).text.toString())

        Finger.press(player.binding!!.backImageContainer)
        assertTrue(MainHost.idleUntil(10_000) { dest(main) == "norbevexUserVideosFragment" })
    }

    /** The main activity on the lobby of a guest who played [games] games to the drop this week. */
    private fun lobbyAfterGames(games: Int): Pair<NorbevexMainActivity, LobbyFragment> {
        MainHost.device()
        MainHost.guestLogin()
        MainHost.loadSettings()
        synchronized(server.state) {
            val user = server.state.users.values.first()
            repeat(games) { i ->
                val game = gameserver.GameSession("session-$i", "token-$i", user.id, "m1", "prize1", 20, gameserver.ServerState.CURRENCY_COINS, System.currentTimeMillis() - 60_000)
                game.clawDropped = true
                game.result = gameserver.ServerState.RESULT_LOST
                server.state.sessions[game.id] = game
            }
        }
        val main = MainHost.setupMain()
        MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.primaryNavigationFragment is LobbyFragment }
        return main to MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
    }

    private fun greatClawWidget(lobby: LobbyFragment): IxnoDorWidgetFragment {
        MainHost.idleUntil(5_000) { lobby.childFragmentManager.findFragmentById(R.id.ixnoDorWidget) != null }
        val widget = lobby.childFragmentManager.findFragmentById(R.id.ixnoDorWidget) as IxnoDorWidgetFragment
        MainHost.idleUntil(20_000) { widget.viewModel.stateFlow.value is IxnoDorWidgetState.Loaded }
        return widget
    }

    @Test
    fun theGreatClawWidgetShowsTheWeeksStagesFromThePlayedGames() {
        // Three games played to the drop this week: the first stage (two missions) is reached.
        val (_, lobby) = lobbyAfterGames(3)
        val widget = greatClawWidget(lobby)
        val loaded = widget.viewModel.stateFlow.value as IxnoDorWidgetState.Loaded
        assertEquals(1, loaded.amountOfClaimableStages)
        assertEquals(1f / 3, loaded.stageProgress, 0.001f)
        MainHost.idleUntil(5_000) { widget.binding?.badge?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, widget.binding!!.root.visibility)
        assertEquals(View.VISIBLE, widget.binding!!.badge.visibility)
    }

    @Test
    fun theGreatClawDialogOpensFromTheWidgetAndClaimsTheReachedStage() {
        val (main, lobby) = lobbyAfterGames(2)
        greatClawWidget(lobby)
        Finger.press(lobby.binding!!.ixnoDorWidget)
        // The destination changes at once; the dialog itself is added by a fragment step that runs later on the main queue.
        MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.fragments.lastOrNull() is IxnoDorDialog }
        assertEquals("ixnoDorDialog", dest(main))
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.last() as IxnoDorDialog
        MainHost.idleUntil(20_000) { dialog.viewModel.state.value is IxnoDorDialogState.Loaded }

        // The reached first stage claimed: its reward lands on the user at the stand-in.
        val user = server.state.users.values.first()
        val coins = user.coins
        dialog.callback(ClawEvent.ClaimStage(1))
        // The dialog's stages as loaded again after the claim: the first one's reward applied.
        val firstApplied = { ((dialog.viewModel.state.value as? IxnoDorDialogState.Loaded)?.progressionCells?.first()?.isRewardApplied) == true }
        MainHost.idleUntil(20_000) { 1 in user.greatClawClaimed && firstApplied() }
        assertEquals(coins + 50, user.coins)
        assertTrue(firstApplied())

        // Its back button: the great claw's info.
        Finger.press(dialog.binding!!.backButton)
        MainHost.idleUntil(10_000) { dest(main) == "ixnoDorInfoDialog" }
        assertEquals("ixnoDorInfoDialog", dest(main))
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun claimingTheGreatClawsGrandPrizeShowsItsCongratsDialog() {
        // Ten games to the drop: all three stages reached, the last one the grand prize.
        val (main, lobby) = lobbyAfterGames(10)
        greatClawWidget(lobby)
        Finger.press(lobby.binding!!.ixnoDorWidget)
        MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.fragments.lastOrNull() is IxnoDorDialog }
        val dialog = MainHost.navHost(main).childFragmentManager.fragments.last() as IxnoDorDialog
        MainHost.idleUntil(20_000) { dialog.viewModel.state.value is IxnoDorDialogState.Loaded }
        val grand = (dialog.viewModel.state.value as IxnoDorDialogState.Loaded).grandPrizeStageNumber
        assertEquals(3, grand)
        dialog.callback(ClawEvent.ClaimStage(grand!!))
        MainHost.idleUntil(20_000) { dest(main) == "ixnoDorCongratsDialog" }
        assertEquals("ixnoDorCongratsDialog", dest(main))
        assertEquals(setOf(3), server.state.users.values.first().greatClawClaimed)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** The control panel's texts: the age of the machine's last win, as its live state has it, and in play the session's time. */
    @Test
    fun theControlPanelShowsTheLastWinsAgeAndTheSessionTime() {
        synchronized(server.state) {
            val machine = server.state.machines.getValue("m1")
            // Two hours and ten minutes: the app counts from its server-time estimate, which may lag the clock a little.
            machine.lastWinTimestamp = System.currentTimeMillis() - (2 * 60 + 10) * 60_000
            server.live.publishMachine(machine)
        }
        val (_, screen) = turn()
        val panel = screen.machineView!!.binding.machineControlPanel.binding
        assertEquals("2h ago", panel.lastWinText.text.toString())
        // The session's seconds left, as the screen's game timer counts them.
        assertEquals("${screen.viewModel.gameTimer.value}", panel.timerTitle.text.toString())
    }

    /**
     * The machine's last-win video (another player's win on m1) with its back button pressed: the
     * end-of-video popup the stand-in publishes shows over the video, which stays.
     */
    private fun lastWinVideoPopup(): Triple<NorbevexMainActivity, RegularMachineFragment, app.dialog3.InfoDialogFragment> {
        val (main, screen, video) = lastWinPressedAfterAGame()
        Finger.press(video.binding!!.backImageContainer)
        val popup = { video.childFragmentManager.findFragmentByTag("AlertInfoDialog") as? app.dialog3.InfoDialogFragment }
        MainHost.idleUntil(10_000) { popup()?.binding != null }
        assertEquals("norbevexVideoFragment", dest(main))
        assertEquals("User_finished_watching_machine_video_v2", popup()!!.popupModel!!.key)
        assertEquals("Your turn to win", popup()!!.binding!!.textTwo.text.toString())
        assertEquals("Play", popup()!!.binding!!.outlineTwo.text.toString())
        return Triple(main, screen, popup()!!)
    }

    /** A finger's press and release on [view]. */
    private fun tap(view: View) = Finger.press(view)

    @Test
    fun theLastWinVideosPopupClosesTheVideo() {
        val (main, screen, popup) = lastWinVideoPopup()
        tap(popup.requireView().findViewById(R.id.smallButton)!!)
        MainHost.idleUntil(10_000) { dest(main) == "regularMachineFragment" }
        assertEquals("regularMachineFragment", dest(main))
        assertTrue(MainHost.navHost(main).childFragmentManager.primaryNavigationFragment === screen)
    }

    @Test
    fun theLastWinVideosPopupPlaysItsMachine() {
        val (main, screen, popup) = lastWinVideoPopup()
        tap(popup.requireView().findViewById(R.id.greenButton)!!)
        MainHost.idleUntil(10_000) { dest(main) == "regularMachineFragment" }
        assertEquals("regularMachineFragment", dest(main))
        // A new machine screen, opened over the video, on the video's machine.
        val machine = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as RegularMachineFragment
        assertTrue(machine !== screen)
        assertEquals("norbevexVideoFragment", main.resources.getResourceEntryName(MainHost.navHost(main).navController.previousBackStackEntry!!.destination.id))
        assertEquals("m1", machine.viewModel.machine.machineId)
    }

    /** After a game played with keys, the machine's key widget shows the keys the stand-in left the user. */
    @Test
    fun aKeyGamesEndLeavesTheKeyWidgetShowingTheKeysLeft() {
        val prize = keyPrize()
        val (main, screen) = turn(freePlays = 0, dailyRoundUsed = true, keys = server.state.startKeys)
        val widget = screen.machineView!!.binding.keyWidgetContainer.getFragment<MachineKeyWidgetFragment>()
        playToTheDrop(screen)
        MainHost.idleUntil(20_000) { shownDialog(main) != null }
        val left = synchronized(server.state) { server.state.users.values.first().keys }
        assertEquals(server.state.startKeys - prize.keysCost, left)
        MainHost.idleUntil(10_000) { widget.binding?.text?.text?.toString() == "$left" }
        assertEquals("$left", widget.binding!!.text.text.toString())
        assertTrue(widget.binding!!.root.isVisible)
    }

    /** The toolbar's store button (its coin balance), as the user sees it over the machine screen. */
    private fun pressTheToolbarsStore(main: NorbevexMainActivity) {
        val store = main.binding.toolbar.binding!!.balanceView
        assertTrue(store.isShown)
        Finger.press(store)
    }

    /** m1 watched, not played: the lobby card's info, then its watch button, opens it with no game. */
    private fun watched(coins: Int? = null): Pair<NorbevexMainActivity, RegularMachineFragment> {
        val (main, lobby) = lobby(freePlays = 0, dailyRoundUsed = true, coins = coins)
        lobby.viewModel.onPrizeSelected(lobby.viewModel.categoryPrizes.keys.first(), "prize1", PrizeClickSource.MACHINE_INFO)
        MainHost.idleUntil(20_000) { dest(main) == "machineInfoDialog" }
        val info = MainHost.navHost(main).childFragmentManager.fragments
            .filterIsInstance<com.synorio.norbevex.util.dialogs.machineinfo.MachineInfoDialog>().single()
        MainHost.idleUntil(5_000) { info.binding?.watchImage?.let { it.isShown && it.width > 0 && it.height > 0 } == true }
        Finger.press(info.binding!!.watchImage)
        MainHost.idleUntil(20_000) { dest(main) == "regularMachineFragment" }
        return main to MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as RegularMachineFragment
    }

    /** A watched machine's play press plays it for its cost at the stand-in. */
    @Test
    fun aWatchedMachinesPlayPressPlaysItForItsCost() {
        val (_, screen) = watched()
        assertEquals(null, game)
        MachineGame.pressPlay(screen)
        assertTrue(MainHost.idleUntil(30_000) { game != null })
        assertEquals(gameserver.ServerState.CURRENCY_COINS, game!!.currency)
        assertEquals(server.state.startCoins - server.state.prizes.getValue("prize1").cost, server.state.users.values.first().coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** A watched machine's camera switch press opens the machine's player anew. */
    @Test
    fun theCameraSwitchPressReopensThePlayer() {
        val (_, screen) = watched()
        // The stream on screen (its first frame shown, as a device's decoder does): no longer loading.
        val player = screen.machineView!!.playbackController!!
        player.onRenderedFirstFrame()
        // The live stream shows no player controls.
        assertFalse(screen.machineView!!.binding.machineExoplayer.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_controller)?.isShown ?: false)
        Finger.press(screen.machineView!!.binding.machineControlPanel.binding.switchImage)
        assertTrue(MainHost.idleUntil(5_000) { screen.machineView!!.playbackController.let { it != null && it !== player } })
    }

    @Test
    fun theToolbarsStoreButtonOpensTheStore() {
        val (main, _) = watched()
        pressTheToolbarsStore(main)
        MainHost.idleUntil(20_000) { dest(main) == "storeContainerFragment" }
        assertEquals("storeContainerFragment", dest(main))
        assertEquals(null, game)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun inTheLineTheToolbarsStoreButtonAsksFirstAndTheDialogsButtonLeavesTheLineForTheStore() {
        val (main, screen) = machineScreen(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        screen.viewModel.onPlayClicked()
        MainHost.idleUntil(30_000) { game != null && screen.viewModel.machineUsers.value.any { it.userId == user.id } }

        // The store button asks first: the leave-the-line dialog, the user still in the line.
        pressTheToolbarsStore(main)
        MainHost.idleUntil(20_000) { shownDialog(main) != null && MainHost.navHost(main).childFragmentManager.fragments.any { it is com.synorio.norbevex.util.dialogs.LeaveQueueToStoreDialog } }
        assertEquals("leaveQueueToStoreDialog", shownDialog(main))
        assertTrue(game != null)
        val dialog = MainHost.navHost(main).childFragmentManager.fragments
            .filterIsInstance<com.synorio.norbevex.util.dialogs.LeaveQueueToStoreDialog>().single()
        MainHost.idleUntil(5_000) { dialog.view != null }
        val quit = dialog.requireView().findViewById<View>(R.id.dialog_leave_queue_to_store_quit_action)!!
        assertTrue(quit.isShown)

        // Its quit button: the line is left (the game's cost comes back), then the store opens.
        Finger.press(quit)
        MainHost.idleUntil(20_000) { dest(main) == "storeContainerFragment" }
        assertEquals("storeContainerFragment", dest(main))
        assertEquals(null, game)
        assertEquals(server.state.startCoins, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /** A chat message that the stand-in writes to the machine's chat rises over the machine's picture. */
    @Test
    fun aChatMessageWrittenAtTheStandInShowsOnTheMachineScreen() {
        val (_, screen) = machineScreen(freePlays = 1)
        val emojis = screen.machineView!!.binding.emojiView
        val shown = { (0 until emojis.childCount).count { emojis.getChildAt(it) is android.widget.ImageView } }
        // The chat is followed once the screen is up; what it held then has had its moment.
        MainHost.idleUntil(10_000) { screen.viewModel.connectionState.value == true }
        val until = System.currentTimeMillis() + 500
        MainHost.idleUntil(5_000) { System.currentTimeMillis() > until }
        val before = shown()
        synchronized(server.state) { server.live.chat(server.state.machines.getValue("m1"), server.state.users.values.first(), "emoji1") }
        MainHost.idleUntil(10_000) { shown() > before }
        assertEquals(before + 1, shown())
    }

    /**
     * From the splash's start (its settings load reads the chat's emojis): on the machine screen the
     * chat box opens its list, and an emoji pressed there is the machine's chat message at the stand-in.
     */
    @Test
    fun anEmojiPressedInTheChatBoxIsSentToTheMachinesChat() {
        val main = ConnectedMain.launchFromSplash()
        // The lobby's cards cost a new guest the daily free round, which the user's free plays (0) leave out: the guest holds one.
        synchronized(server.state) { server.state.users.values.single().freePlay = 1 }
        var user: Any? = null
        MainHost.component.userUpdaterProvider.get().getUserOrNull().subscribe({ user = it }, { user = it })
        val lobby = { ConnectedMain.shown(main) as LobbyFragment }
        MainHost.idleUntil(30_000) { user != null && ConnectedMain.prizeCards(lobby().requireView()).any { it.item?.id == "prize1" } }
        Finger.press(ConnectedMain.prizeCards(lobby().requireView()).first { it.item?.id == "prize1" }.binding.prizeContainer)
        MainHost.idleUntil(60_000) { dest(main) == "regularMachineFragment" }
        val chat = (ConnectedMain.shown(main) as RegularMachineFragment).machineView!!.binding.machineControlPanel.binding.chatView
        Finger.press(chat)
        val emoji = { chat.findViewById<View>(R.id.secondImage)?.takeIf { it.isShown && it.width > 0 } }
        // The list opens with a reveal (400 ms), during which the chat box takes no press.
        val until = SystemClock.uptimeMillis() + 500
        MainHost.idleUntil(5_000) { emoji() != null && SystemClock.uptimeMillis() > until }
        // The list is a row inside the chat box: the stand-in's three emojis show whole, side by side.
        val row = chat.findViewById<android.view.ViewGroup>(R.id.cardView)!!.getChildAt(0) as android.view.ViewGroup
        val whole = (0 until row.childCount).map { row.getChildAt(it) }.count { val r = android.graphics.Rect(); it.getGlobalVisibleRect(r) && r.width() == it.width && r.height() == it.height }
        assertEquals(3, whole)
        Finger.press(emoji()!!)
        val sent = { com.google.firebase.database.FirebaseDatabase.getInstance().getReference("machinesChat/m1/messageId").get().result.value }
        MainHost.idleUntil(10_000) { sent() != null }
        assertEquals("emoji1", sent())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * A first game's tips over the machine: the two moves when the turn starts; a right move held
     * (the claw moves), then let go, is praised.
     */
    @Test
    fun aFirstGameShowsTheTutorialTips() {
        val (_, screen) = turn()
        val tip = screen.machineView!!.binding.centralTooltipText
        MainHost.idleUntil(5_000) { tip.text.toString() == "Two moves: right, then forward" }
        assertEquals("Two moves: right, then forward", tip.text.toString())
        MainHost.idleUntil(5_000) { tip.isVisible }
        assertTrue(tip.isVisible)

        pressRightAndHold(screen, game!!)
        assertEquals(1, game!!.clawX)
        press(screen)
        MainHost.idleUntil(5_000) { tip.text.toString() == "Well done!" }
        assertEquals("Well done!", tip.text.toString())
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * With the backend's quit on timeout on (a game retry timeout set) and a second for a machine
     * to answer, a claw move that the machine does not answer in time quits the line: the game
     * leaves the machine, its cost given back, and the low connectivity popup shows.
     */
    @Test
    fun aTimedOutClawMoveWithQuitOnTimeoutOnQuitsTheLine() {
        val (_, screen) = turn(freePlays = 0, dailyRoundUsed = true)
        val user = server.state.users.values.first()
        val db = com.google.firebase.database.FirebaseDatabase.getInstance()
        db.getReference("settings/GAME_RETRY_TIMEOUT").setValue(5)
        db.getReference("settings/CLIENT_RASPBERRY_REQUESTS_TIMEOUT").setValue(1)
        // The splash's settings step: its copy and popups, then the app's own settings load (it
        // waits for the answers, off the main thread).
        MainHost.loadSettings()
        var loaded = false
        Thread {
            (MainHost.component.infoLoaderProvider.get() as app.callbacks3.SettingsProvider).load(localization.InfoType.USER)
            loaded = true
        }.start()
        MainHost.idleUntil(20_000) { loaded }
        synchronized(server.state) { server.state.machines.getValue("m1").moveReplyDelayMillis = 3_000 }

        press(screen)
        val popup = { screen.childFragmentManager.fragments.filterIsInstance<app.dialog3.InfoDialogFragment>().singleOrNull { it.popupModel?.key == "low_connectivity_with_raspberry" } }
        val message = "Your connection to the machine is too weak: you have left its line."
        MainHost.idleUntil(30_000) { popup()?.binding?.textOne?.text?.toString() == message }
        assertEquals(message, popup()?.binding?.textOne?.text?.toString())
        assertEquals(null, game)
        assertEquals(server.state.startCoins, user.coins)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
