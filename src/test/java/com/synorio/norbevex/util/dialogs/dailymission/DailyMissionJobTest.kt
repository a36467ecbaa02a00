package com.synorio.norbevex.util.dialogs.dailymission

import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import gameserver.GameSession
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The lobby's daily missions dialog, as the lobby's load brings it through its dialog queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class DailyMissionJobTest {
    @Before
    fun missionsRun() = synchronized(MainHost.app.server.state) { MainHost.app.server.state.dailyMissionsRunning = true }

    @After
    fun stop() {
        MainHost.finishLaunched()
        MainHost.app.server.stop()
    }

    private fun missionDialog(main: NorbevexMainActivity): DailyMissionDialog? {
        var dialog: DailyMissionDialog? = null
        MainHost.idleUntil(20_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<DailyMissionDialog>().firstOrNull()
            dialog?.binding != null
        }
        return dialog
    }

    /** A new guest's first lobby shows today's missions, none played yet. */
    @Test
    fun theLobbyShowsTodaysMissions() {
        val main = MainHost.launchMain()
        val dialog = missionDialog(main)!!
        val mission = dialog.getOngoingMission()!!
        assertEquals(0, mission.currentMissionIndex)
        assertEquals(3, mission.missionsCount)
        assertEquals("Play 0 of 3 games today", dialog.binding!!.currentMission.binding.textCaption.text.toString())
        // The caption is laid out across the card.
        val card = dialog.binding!!.currentMission
        MainHost.idleUntil(5_000) { card.width > 0 }
        assertEquals(card.width, card.binding.textCaption.width)
    }

    /**
     * Closing the dialog asks the loaded lobby for its data again: the lobby loads once more and
     * then rests (its resume work does not rerun on every ready check, 100 ms apart).
     */
    @Test
    fun closingTheMissionsHasTheLobbyLoadOnceMore() {
        val main = MainHost.launchMain()
        val dialog = missionDialog(main)!!
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        MainHost.idleUntil(20_000) { lobby.viewModel.isLobbyActive && !lobby.viewModel.isLoading.get() }
        dialog.closeDialogThroughNavigation(null)
        // The main queue runs task by task for 3 s, so that a resume repeating without end is counted.
        val looper = shadowOf(Looper.getMainLooper())
        val resumes = HashSet<Any>()
        var loaded = false
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            if (!looper.isIdle) looper.runOneTask() else Thread.sleep(10)
            lobby.viewModel.minuteTickerDisposable?.let { resumes += it }
            loaded = loaded || lobby.viewModel.isLoading.get()
        }
        assertTrue(loaded)
        assertTrue("resumes: ${resumes.size}", resumes.size <= 2)
    }

    /** The main screen of a user who has played the day's three games: the missions are complete. */
    private fun launchAfterTheDaysGames(server: gameserver.ServerState) = MainHost.launchMain {
        synchronized(server) {
            val user = server.users.values.first()
            repeat(3) { i ->
                server.sessions["s$i"] = GameSession("s$i", "t$i", user.id, "m1", "prize1", 20, 0, System.currentTimeMillis())
                    .apply { clawDropped = true }
            }
        }
    }

    /** After the day's games the missions are complete: the claim pays the reward and the next missions' wait shows. */
    @Test
    fun completedMissionsAreClaimed() {
        val server = MainHost.app.server.state
        val main = launchAfterTheDaysGames(server)
        val dialog = missionDialog(main)!!
        assertTrue(dialog.allMissionsComplete)
        val coins = synchronized(server) { server.users.values.first().coins }
        Finger.press(dialog.binding!!.currentMission.binding.button)
        assertTrue(MainHost.idleUntil(20_000) { !dialog.pendingRefresh })
        assertEquals(coins + 50, synchronized(server) { server.users.values.first().coins })
    }

    /** A claim the server refuses (the day's missions ended meanwhile) pays nothing and closes the dialog. */
    @Test
    fun aRefusedClaimClosesTheMissions() {
        val server = MainHost.app.server.state
        val main = launchAfterTheDaysGames(server)
        val dialog = missionDialog(main)!!
        val coins = synchronized(server) { server.dailyMissionsRunning = false; server.users.values.first().coins }
        Finger.press(dialog.binding!!.currentMission.binding.button)
        assertTrue(MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.fragments.none { it is DailyMissionDialog } })
        assertEquals(coins, synchronized(server) { server.users.values.first().coins })
    }

    /** After one of the day's games the missions show their progress, one of three, on a bar with a height. */
    @Test
    fun theMissionsShowTheDaysProgress() {
        val server = MainHost.app.server.state
        val main = MainHost.launchMain {
            synchronized(server) {
                server.sessions["s0"] = GameSession("s0", "t0", server.users.values.first().id, "m1", "prize1", 20, 0, System.currentTimeMillis())
                    .apply { clawDropped = true }
            }
        }
        val dialog = missionDialog(main)!!
        assertEquals("1/3", dialog.binding!!.currentMission.binding.daliyMissionProgress.binding.headerText.text.toString())
        // The bar has a height, so its fill shows.
        val bar = dialog.binding!!.currentMission.binding.daliyMissionProgress.binding.wrapRoundedRectangleWithGradient5
        assertTrue(MainHost.idleUntil(5_000) { bar.width > 0 && bar.height > 0 })
    }

    /**
     * From the splash: the day's games played after the lobby's missions dialog has shown, the
     * dialog's button closes it; the lobby's missions icon opens it again, complete, and its claim,
     * pressed once the dialog's picture is on screen, pays the reward.
     */
    @Test
    fun theLobbysMissionsIconOpensTheCompletedMissionsForTheirClaim() {
        val server = MainHost.app.server.state
        val main = ConnectedMain.launchFromSplash()
        val first = missionDialog(main)!!
        val user = synchronized(server) { server.users.values.single() }
        synchronized(server) { repeat(3) { server.sessions["s$it"] = GameSession("s$it", "t$it", user.id, "m1", "prize1", 20, 0, System.currentTimeMillis()).apply { clawDropped = true } } }
        Finger.press(first.binding!!.currentMission.binding.button)
        MainHost.idleUntil(10_000) { MainHost.navHost(main).childFragmentManager.fragments.none { it is DailyMissionDialog } }
        val lobby = ConnectedMain.shown(main) as LobbyFragment
        Finger.press(lobby.binding!!.bottomSheetRoot.bottomSheetPeekView)
        MainHost.idleUntil(5_000) { lobby.sheetState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
        Finger.press(lobby.binding!!.bottomSheetRoot.bottomSheetRecycler.getChildAt(0))
        val dialog = missionDialog(main)!!
        assertTrue(dialog.allMissionsComplete)
        MainHost.idleUntil(10_000) { dialog.binding!!.currentMission.binding.imageImage.drawable != null }
        val coins = user.coins
        Finger.press(dialog.binding!!.currentMission.binding.button)
        MainHost.idleUntil(20_000) { synchronized(server) { user.coins } != coins }
        assertEquals(coins + 50, user.coins)
    }
}
