package com.synorio.norbevex.util.dialogs.calendar

import android.view.View
import com.synorio.norbevex.ConnectedMain
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.util.view.calendar.CalendarDayRegularView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The reward calendar's dialogs: the calendar the bonus page or the lobby's load opens, its claim, and the intro the lobby queues with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class CalendarJobTest {
    private val server get() = MainHost.app.server

    @After
    fun stop() = server.stop()

    private inline fun <reified T> shown(main: NorbevexMainActivity, ms: Long = 20_000): T? {
        var found: T? = null
        MainHost.idleUntil(ms) { found = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); found != null }
        return found
    }

    /**
     * The bonus page as the profile opens it, with the backend's calendar running from after the
     * lobby's calendar request (which would show the calendar first).
     */
    private fun bonusPage(): NorbevexMainActivity {
        val main = ConnectedMain.launch()
        MainHost.idleUntil(20_000) { (ConnectedMain.shown(main) as LobbyFragment).viewModel.calendarRepository.getCurrentCalendar() != null }
        synchronized(server.state) { server.state.calendarRunning = true }
        main.binding.profileView.onRewardsClick()
        return main
    }

    /**
     * The bonus page loads the server's calendar and, with today's reward open, shows it
     * (SelnoZoDialog) with each day's reward, today's highlighted; a tap claims the reward, the
     * content hides (HideCalendarDialog) and the dialog closes.
     */
    @Test
    fun bonusPageShowsTheCalendarAndATapClaimsTodaysReward() {
        val main = bonusPage()
        val dialog = shown<SelnoZoDialog>(main)!!
        MainHost.idleUntil(5_000) { dialog.binding != null }
        assertEquals(7, dialog.calendar.daysLeft)
        assertTrue(dialog.calendar.isRewardAvailable)
        val days = SelnoZoDialog.getDayViews(dialog.binding!!).filterIsInstance<CalendarDayRegularView>()
        assertEquals(listOf("10", "20", "30", "40", "50", "60"), days.map { it.binding.rewardAmount.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE), days.take(2).map { it.binding.backgroundHighlighted.visibility })
        val user = synchronized(server.state) { server.state.users.values.single() }
        val coins = user.coins
        // The days' appearance ends before a tap counts.
        MainHost.idleUntil(10_000) { dialog.viewModel.calendarState.isRewardAvailable.value }
        Finger.press(dialog.binding!!.root)
        assertTrue(MainHost.idleUntil(20_000) { synchronized(server.state) { user.calendarDay == 1 } })
        assertEquals(coins + 10, user.coins)
        val content = dialog.binding!!.contentLayout
        assertTrue(MainHost.idleUntil(20_000) { content.visibility == View.GONE })
        assertTrue(MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.fragments.none { it is SelnoZoDialog } })
    }

    /**
     * A lobby reached from the splash with today's reward open shows the calendar by itself (its
     * load asks for it) and the calendar's intro (IntroCalendarDialog), one after the other as the
     * dialog queue takes them; a tap claims the reward, a tap closes the intro. The next day's
     * reward shows the calendar again at the lobby's next load, without the intro.
     */
    @Test
    fun theLobbysLoadShowsTheCalendarAndItsIntroOnce() {
        synchronized(server.state) { server.state.calendarRunning = true }
        val main = ConnectedMain.launchFromSplash()
        val lobby = ConnectedMain.shown(main) as LobbyFragment
        val nav = MainHost.navHost(main).navController
        val user = synchronized(server.state) { server.state.users.values.single() }
        val seen = mutableListOf<Int?>()
        repeat(2) {
            MainHost.idleUntil(20_000) { nav.currentDestination?.id.let { it != R.id.lobbyFragment && it !in seen } }
            seen += nav.currentDestination?.id
            if (seen.last() == R.id.selnoZoDialog) {
                val dialog = shown<SelnoZoDialog>(main)!!
                MainHost.idleUntil(10_000) { dialog.binding != null && dialog.viewModel.calendarState.isRewardAvailable.value }
                Finger.press(dialog.binding!!.root)
                assertTrue(MainHost.idleUntil(20_000) { synchronized(server.state) { user.calendarDay == 1 } })
            } else {
                val intro = shown<IntroCalendarDialog>(main)!!
                MainHost.idleUntil(5_000) { intro.binding != null }
                Finger.press(intro.binding!!.root)
            }
        }
        assertEquals(setOf(R.id.selnoZoDialog, R.id.selnoZoIntroDialog), seen.toSet())
        assertTrue(MainHost.idleUntil(20_000) { nav.currentDestination?.id == R.id.lobbyFragment })
        synchronized(server.state) { user.lastCalendarDay = -1L }
        MainHost.leaveAndReturn(main)
        assertTrue(shown<SelnoZoDialog>(main) != null)
        assertTrue(lobby.dialogQueue!!.queue.none { it is LobbyEvent.SelnoZoIntroPopup })
    }

    /**
     * The claim's progress overlay covers the calendar while the request runs and is gone when the
     * claimed reward's animation plays.
     */
    @Test
    fun theClaimsProgressShowsWhileTheRequestRunsAndEndsWithIt() {
        val main = bonusPage()
        val dialog = shown<SelnoZoDialog>(main)!!
        MainHost.idleUntil(10_000) { dialog.binding != null && dialog.viewModel.calendarState.isRewardAvailable.value }
        val progress = dialog.binding!!.progress
        assertEquals(View.GONE, progress.visibility)
        // The server answers under its state's lock: holding it keeps the claim request running.
        synchronized(server.state) {
            Finger.press(dialog.binding!!.root)
            MainHost.idleUntil(2_000) { false }
            assertEquals(View.VISIBLE, progress.visibility)
        }
        assertTrue(MainHost.idleUntil(20_000) { dialog.binding?.contentLayout?.visibility == View.GONE })
        assertEquals(View.GONE, progress.visibility)
    }

    /** A claim the server refuses (today's reward already taken elsewhere) closes the calendar; no reward is added. */
    @Test
    fun aRefusedClaimClosesTheCalendar() {
        val main = bonusPage()
        val dialog = shown<SelnoZoDialog>(main)!!
        MainHost.idleUntil(10_000) { dialog.binding != null && dialog.viewModel.calendarState.isRewardAvailable.value }
        val user = synchronized(server.state) { server.state.users.values.single().also { it.lastCalendarDay = gameserver.ServerState.today() } }
        val coins = user.coins
        Finger.press(dialog.binding!!.root)
        assertTrue(MainHost.idleUntil(20_000) { MainHost.navHost(main).childFragmentManager.fragments.none { it is SelnoZoDialog } })
        assertEquals(0, user.calendarDay)
        assertEquals(coins, user.coins)
    }
}
