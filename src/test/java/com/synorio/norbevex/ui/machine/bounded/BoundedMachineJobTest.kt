package com.synorio.norbevex.ui.machine.bounded

import bonus2.BonusFragment
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.feature.machine.ui.ButtonState
import com.synorio.norbevex.R
import android.os.SystemClock
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.synorio.norbevex.ui.dailybonus.DailyBonusGiftBoxFragment
import bonus.FreeRoundAvailability
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import kotlinx.coroutines.flow.update
import time.TimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily free round as the bonus page plays it, on the bounded machine screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class, qualifiers = "w393dp-h851dp-xxhdpi")
class BoundedMachineJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() {
        MainHost.finishLaunched()
        server.stop()
    }

    /** The bonus page's daily free round card, once loaded. */
    private fun dailyCard(bonus: BonusFragment) =
        bonus.content.bonusItems.value.orEmpty().filterIsInstance<BonusItem.FreeRoundModel>().firstOrNull { it.freeRoundType == FreeRoundType.DAILY }

    /** The daily card's row in the bonus page's list, and its position. */
    private fun dailyPosition(bonus: BonusFragment) =
        bonus.adapter!!.currentList.indexOfFirst { it is BonusItem.FreeRoundModel && it.freeRoundType == FreeRoundType.DAILY }
    private fun dailyRow(bonus: BonusFragment) =
        (bonus.binding!!.listView.findViewHolderForAdapterPosition(dailyPosition(bonus)) as? ui.bonus.DailyFreeRoundViewHolder)?.itemView

    /** The daily free round played from the bonus page (by a user holding [givenFreePlays]): the main activity and the bounded machine screen. */
    private fun dailyFreeRound(givenFreePlays: Int = 0): Pair<NorbevexMainActivity, BoundedMachineFragment> {
        val main = ConnectedMain.launch()
        synchronized(server.state) { server.state.users.values.single().freePlay = givenFreePlays }
        // The splash's speed test, run once the network is up, clears the re-test flag (its test
        // address is not reached here); a pending re-test closes the machine screens.
        MainHost.component.networkManagerProvider.get().networkState.update { it.copy(needToReTestNetworkConnection = false) }
        MainHost.idle()
        val bonus = ConnectedMain.openBonusPage(main)
        MainHost.idleUntil(10_000) { dailyCard(bonus) != null }
        // The card's Play, scrolled into sight as a user scrolls: enabled, the card not expired; a finger presses it.
        val list = bonus.binding!!.listView
        assertTrue(ConnectedMain.scrollUntilWhollyShown(list, { dailyPosition(bonus) }) { dailyRow(bonus)?.findViewById<View>(R.id.firstButton) })
        val play = dailyRow(bonus)!!.findViewById<View>(R.id.firstButton)!!
        assertTrue(play.isEnabled)
        assertFalse(dailyRow(bonus)!!.findViewById<View>(R.id.hintText)!!.isShown)
        Finger.press(play)
        MainHost.idleUntil(10_000) { ConnectedMain.shown(main) is BoundedMachineFragment }
        return main to ConnectedMain.shown(main) as BoundedMachineFragment
    }

    /** This user's game on the stand-in's machines. */
    private fun game() = synchronized(server.state) {
        val user = server.state.users.values.single()
        server.state.machines.values.firstNotNullOfOrNull { it.current?.takeIf { g -> g.userId == user.id } }
    }

    /** One press of the claw button, as a finger gives it. */
    private fun press(screen: BoundedMachineFragment) {
        val button = screen.binding!!.machineView.binding.machineBoundedControlPanel.binding.mainButton
        MainHost.idleUntil(20_000) { button.state.phase == ButtonState.ButtonPhase.IDLE && button.state is ButtonState.Moving }
        val before = button.state
        Finger.press(button.findViewById<View>(R.id.image)!!)
        // Took it: the button has stepped on to its next move (or the turn's end) and waits again.
        MainHost.idleUntil(10_000) { button.state != before && button.state.phase == ButtonState.ButtonPhase.IDLE }
    }

    /**
     * Right on, held as a player holds it: the stand-in has moved the claw, and the app's own clock
     * (the server's, read to the second from each reply, so it may step back up to a second) counts
     * the press it took as held, not as the first games' quick tap that a release would undo.
     */
    private fun pressRightAndHold(screen: BoundedMachineFragment, played: gameserver.GameSession) {
        press(screen)
        MainHost.idleUntil(10_000) { played.clawX == 1 && TimeFormatter.now() - screen.viewModel.lastActionTime > 350 + 1_000 }
    }

    @Test
    fun theDailyFreeRoundOpensTheBoundedMachineWhichStaysAndJoinsItsMachine() {
        val (main, screen) = dailyFreeRound()
        // The screen stays and the free round joins its machine on the stand-in.
        MainHost.idleUntil(20_000) { game() != null }
        // Longer than the screen's delayed close (a second after a pending re-test).
        MainHost.idleUntil(2_000) { false }
        assertTrue(screen.isResumed)
        assertEquals(screen, ConnectedMain.shown(main))
        assertEquals(gameserver.ServerState.CURRENCY_FREE_PLAY, game()!!.currency)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    @Test
    fun aWonDailyFreeRoundGoesToTheDailyBonusGiftBox() {
        // The operator lays the prizes where right-then-forward takes the claw.
        synchronized(server.state) { server.state.machines.values.forEach { it.prizeX = 1; it.prizeY = 1 } }
        val (main, screen) = dailyFreeRound()
        MainHost.idleUntil(20_000) { game() != null }
        val played = game()!!
        // The machine is this user's: once the play stream shows its first frame, the session starts.
        MainHost.idleUntil(20_000) {
            screen.binding?.machineView?.playbackController?.onRenderedFirstFrame()
            played.state == gameserver.ServerState.STATE_PLAYING
        }
        // The claw button's presses: right on and off, forward on, forward off drops the claw.
        val button = screen.binding!!.machineView.binding.machineBoundedControlPanel.binding.mainButton
        pressRightAndHold(screen, played)
        press(screen)
        // The release was taken as one: the button waits for the forward move.
        assertTrue(button.state.toString(), button.state is ButtonState.Moving.TopDown)
        press(screen)
        MainHost.idleUntil(10_000) { played.clawY == 1 }
        press(screen)
        MainHost.idleUntil(10_000) { played.result != gameserver.ServerState.RESULT_UNSET }
        assertEquals("claw at ${played.clawX},${played.clawY}", gameserver.ServerState.RESULT_WON, played.result)

        // The won round's result, as the session has it: the daily bonus gift box.
        MainHost.idleUntil(20_000) { ConnectedMain.shown(main) is DailyBonusGiftBoxFragment }
        assertTrue(ConnectedMain.shown(main) is DailyBonusGiftBoxFragment)
        // The box's clips play as soon as they are ready.
        assertTrue((ConnectedMain.shown(main) as DailyBonusGiftBoxFragment).exoPlayer.playWhenReady)
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }

    /**
     * A user holding a given free play plays the daily round: the given play is kept, and back on
     * the bonus page the daily card waits, its countdown running to the next day's round.
     */
    @Test
    fun thePlayedDailyRoundKeepsTheGivenFreePlayAndItsCardWaitsForTheNextDay() {
        val (main, screen) = dailyFreeRound(givenFreePlays = 1)
        MainHost.idleUntil(20_000) { game() != null }
        val played = game()!!
        // The round starts (one left before its start is given back).
        MainHost.idleUntil(20_000) {
            screen.binding?.machineView?.playbackController?.onRenderedFirstFrame()
            played.state == gameserver.ServerState.STATE_PLAYING
        }
        assertEquals(1, server.state.users.values.single().freePlay)

        // Waiting as a first-timer's card does: the user's first free round has no result yet.
        val bonus = ConnectedMain.openBonusPage(main)
        MainHost.idleUntil(10_000) { dailyCard(bonus)?.state == FreeRoundAvailability.NON_VIP_FIRST_TIME_WAITING }
        assertEquals(FreeRoundAvailability.NON_VIP_FIRST_TIME_WAITING, dailyCard(bonus)?.state)
        // The card's countdown, as its row shows it: the time left to the next day's round.
        val info = { dailyRow(bonus)?.findViewById<TextView>(R.id.infoText)?.text?.toString() }
        MainHost.idleUntil(10_000) { info() != null }
        assertTrue(info().toString(), Regex("\\d\\d:\\d\\d:\\d\\d").matches(info()!!) && info() != "00:00:00")
        // Its Play is not enabled, and it reads "Next bonus in" over the countdown.
        val row = dailyRow(bonus)!!
        assertFalse(row.findViewById<View>(R.id.firstButton)!!.isEnabled)
        assertEquals("Next bonus in", row.findViewById<TextView>(R.id.bonusText)!!.text.toString())
        assertTrue(row.findViewById<View>(R.id.bonusText)!!.isShown && row.findViewById<View>(R.id.infoText)!!.isShown)
    }

    /** The panel's camera switch press, in the round: the player opens anew, on the other camera; then the chat box's press opens its list. */
    @Test
    fun theCameraSwitchPressReopensThePlayerOnTheOtherCamera() {
        val (_, screen) = dailyFreeRound()
        MainHost.idleUntil(20_000) { game() != null }
        val played = game()!!
        val view = screen.binding!!.machineView
        // The play stream on screen (its first frame shown, as a device's decoder does): the session starts.
        // The screen takes a camera press once the round has begun on it (the claw button ready for its
        // first move) and no loading spinner shows: the switch to the play stream, a step after the start
        // at the server, shows the spinner until its first frame, and a press reaching it meanwhile does nothing.
        val claw = view.binding.machineBoundedControlPanel.binding.mainButton
        assertTrue(MainHost.idleUntil(20_000) {
            view.playbackController?.onRenderedFirstFrame()
            played.state == gameserver.ServerState.STATE_PLAYING && claw.state.phase == ButtonState.ButtonPhase.IDLE &&
                claw.state is ButtonState.Moving && !view.binding.loadingSpinner.isShown
        })
        val player = view.playbackController!!
        val front = app.stream.GameSessionManager.isFrontCamera
        Finger.press(view.binding.machineBoundedControlPanel.binding.switchImage)
        assertTrue(MainHost.idleUntil(5_000) {
            app.stream.GameSessionManager.isFrontCamera != front && view.playbackController.let { it != null && it !== player }
        })
        // The chat box is a row of its own under the buttons (not over the panel): its press opens its list.
        val chat = view.binding.machineBoundedControlPanel.binding.chatView
        assertTrue(chat.top >= view.binding.machineBoundedControlPanel.binding.mainButton.bottom)
        Finger.press(chat)
        assertTrue(MainHost.idleUntil(5_000) { chat.findViewById<View>(R.id.cardView)!!.isShown })
    }

    /**
     * Another player at the stand-in: signed up there, then in the machine's line (when [inLine])
     * and watching it, as their app's machine screen asks.
     */
    private fun otherPlayer(name: String, machineId: String, inLine: Boolean) {
        val token = synchronized(server.state) { server.state.issueTokens(server.state.newUser(name)).first }
        fun post(path: String, body: String) = (java.net.URL(server.url + path).openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(path, 200, responseCode)
        }
        if (inLine) post("v6/machine/$machineId/players", "{\"gameCurrency\":0}")
        post("machine/$machineId/watchers", "{}")
    }

    /**
     * The names a drawer list shows: each of its rows as the list's adapter makes and binds it (the
     * host's placeholder art leaves the lists no room to lay rows out).
     */
    private fun names(list: androidx.recyclerview.widget.RecyclerView): List<String> {
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(i))
            @Suppress("UNCHECKED_CAST")
            (adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>).bindViewHolder(row, i)
            row.itemView.findViewById<TextView>(R.id.userName)!!.text.toString()
        }
    }

    @Test
    fun theQueuePanelOpensTheDrawerWithTheMachinesLineAndWatchers() {
        val (main, screen) = dailyFreeRound()
        MainHost.idleUntil(20_000) { game() != null }
        val machineId = game()!!.machineId
        // Two other players join the machine at the stand-in: Ann gets in line behind this user,
        // Bob only watches.
        otherPlayer("Ann Example", machineId, inLine = true)
        otherPlayer("Bob Example", machineId, inLine = false)
        val view = screen.requireView()
        MainHost.idleUntil(10_000) { view.findViewById<TextView>(R.id.inlineCount)!!.text.toString() == "2" }

        Finger.press(view.findViewById<View>(R.id.playerInlinePanel)!!)
        val drawer = main.binding.queueDrawer
        val line = drawer.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.inlineRecycler)!!
        val watchers = drawer.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.watcherRecycler)!!
        // The screen's frames, as a device draws them: the drawer slides in as it is drawn.
        val decor = main.window.decorView
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        MainHost.idleUntil(10_000) { decor.draw(frame); main.binding.drawer.isDrawerVisible(Gravity.END) && names(watchers).isNotEmpty() && names(line).isNotEmpty() }
        assertTrue(main.binding.drawer.isDrawerVisible(Gravity.END))
        assertEquals(View.VISIBLE, drawer.visibility)
        // The line: this user at the machine, Ann behind; the watchers: Bob, the one not in line.
        assertEquals("2", drawer.findViewById<TextView>(R.id.machineInlineCount)!!.text.toString())
        assertEquals(1, names(line).size)
        assertTrue(names(line).toString(), names(line).single().startsWith("Ann"))
        assertEquals("1", drawer.findViewById<TextView>(R.id.countView)!!.text.toString())
        assertEquals(1, names(watchers).size)
        assertTrue(names(watchers).toString(), names(watchers).single().startsWith("Bob"))
        assertEquals(emptyList<Any>(), server.unknownRequests)
    }
}
