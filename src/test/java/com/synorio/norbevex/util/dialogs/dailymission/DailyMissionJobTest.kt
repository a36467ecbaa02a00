package com.synorio.norbevex.util.dialogs.dailymission

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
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
    fun stop() = MainHost.app.server.stop()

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
    }

    /** After the day's games the missions are complete: the claim pays the reward and the next missions' wait shows. */
    @Test
    fun completedMissionsAreClaimed() {
        val server = MainHost.app.server.state
        val main = MainHost.launchMain {
            synchronized(server) {
                val user = server.users.values.first()
                repeat(3) { i ->
                    server.sessions["s$i"] = GameSession("s$i", "t$i", user.id, "m1", "prize1", 20, 0, System.currentTimeMillis())
                        .apply { clawDropped = true }
                }
            }
        }
        val dialog = missionDialog(main)!!
        assertTrue(dialog.allMissionsComplete)
        val coins = synchronized(server) { server.users.values.first().coins }
        dialog.binding!!.currentMission.binding.button.performClick()
        assertTrue(MainHost.idleUntil(20_000) { !dialog.pendingRefresh })
        assertEquals(coins + 50, synchronized(server) { server.users.values.first().coins })
    }
}
