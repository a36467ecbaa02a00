/*
 * Runs the main activity under Robolectric with a tournament switched on in the server's state. It
 * checks three lobby outcomes: a locked tournament icon and its tooltip, the tutorial that opens
 * once enough games are played, and the reward dialog for last week's finished tournament.
 * Sessions are seeded through the block passed to launchMain, always under a lock on the state
 * object. Each test polls with MainHost.idleUntil until the expected view or fragment shows, then
 * compares what it shows with that state.
 */
package com.synorio.norbevex.ui.promotion

import android.view.View
import com.synorio.norbevex.Finger
import com.synorio.norbevex.MainHost
import com.synorio.norbevex.R
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.main.NorbevexMainActivity
import com.synorio.norbevex.ui.promotion.promotionbar.holder.TournamentPromotionHolder
import com.synorio.norbevex.util.dialogs.TournamentRewardDialog
import com.synorio.norbevex.util.dialogs.tutorials.TournamentTutorialDialog
import gameserver.GameSession
import dialogs.tutorials.TournamentTutorialDialogArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tooltip.TooltipType

/** The lobby's promotion bar with this week's tournament, and the tooltip its locked icon shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class TournamentPromotionJobTest {
    /**
     * The state is read again on each access, and the same object is the lock for every change
     * made to it.
     */
    private val server get() = MainHost.app.server.state

    /**
     * Runs before each test, so every launch finds a tournament running.
     */
    @Before
    fun tournamentRuns() = synchronized(server) { server.tournamentRunning = true }

    @After
    fun stop() = MainHost.app.server.stop()

    /**
     * Polls for up to 20 seconds. Only rows currently laid out as children of the bar's
     * RecyclerView are searched, so a row the bar has not bound yet is not found.
     */
    private fun tournamentHolder(main: NorbevexMainActivity): TournamentPromotionHolder? {
        var holder: TournamentPromotionHolder? = null
        MainHost.idleUntil(20_000) {
            // The lobby is looked up again on each pass because the primary navigation fragment
            // may not be a LobbyFragment yet.
            val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as? LobbyFragment
            val bar = lobby?.binding?.bottomSheetRoot?.bottomSheetRecycler
            holder = bar?.let { r -> (0 until r.childCount).map { r.getChildViewHolder(r.getChildAt(it)) } }
                ?.filterIsInstance<TournamentPromotionHolder>()?.firstOrNull()
            holder != null
        }
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as? LobbyFragment
        // When it fails, the message lists the lobby's promotion icons, which shows what the bar
        // held instead.
        assertNotNull("no tournament icon; the lobby's icons: ${lobby?.viewModel?.promotionIcons}", holder)
        return holder
    }

    /** A new guest has no points yet: the bar shows the tournament, and its tap tells the points still needed. */
    @Test
    fun theLockedTournamentShowsItsTooltip() {
        val main = MainHost.launchMain()
        val holder = tournamentHolder(main)!!
        // A guest with no points has no rank, so the rank group is hidden.
        assertEquals(View.GONE, holder.binding.tournamentPromotionRankGroup.visibility)
        // The collapsed bar shows its peek row; its press opens the bar on the promotions.
        val lobby = MainHost.navHost(main).childFragmentManager.primaryNavigationFragment as LobbyFragment
        Finger.press(lobby.binding!!.bottomSheetRoot.bottomSheetPeekView)
        MainHost.idleUntil(5_000) { lobby.sheetState == com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED }
        Finger.press(holder.binding.root)
        MainHost.idleUntil(5_000) { main.binding.tooltipView.current != null }
        // The tooltip's type carries the points the tap reports as still needed, here 50 for a
        // user with none.
        assertEquals(TooltipType.Tournament(50), main.binding.tooltipView.current?.type)
        assertEquals(View.VISIBLE, main.binding.tooltipView.visibility)
    }

    /** Once the week's games reach the threshold the lobby opens the tournament's board, which first shows its tutorial. */
    @Test
    fun theUnlockedTournamentOpensItsTutorial() {
        // The block seeds the server's state as part of the launch, and it runs under the state's
        // lock.
        val main = MainHost.launchMain {
            synchronized(server) {
                val user = server.users.values.first()
                // Five sessions with clawDropped set and timestamped now count toward this week.
                // The distinct ids s0 to s4 keep each one from overwriting another in the map.
                repeat(5) { i ->
                    server.sessions["s$i"] = GameSession("s$i", "t$i", user.id, "m1", "prize1", 20, 0, System.currentTimeMillis())
                        .apply { clawDropped = true }
                }
            }
        }
        var tutorial: TournamentTutorialDialog? = null
        MainHost.idleUntil(20_000) {
            tutorial = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<TournamentTutorialDialog>().firstOrNull()
            tutorial?.view != null
        }
        // The tutorial's model comes from the fragment's navigation arguments, so the test checks
        // what the lobby passed to it and not what it drew.
        val model = TournamentTutorialDialogArgs.fromBundle(tutorial!!.requireArguments()).tournamentTutorialModel
        assertEquals(server.imageUrl("tournament_tutorialLogo"), model.logoImage)
        assertEquals(server.imageUrl("tournament_tutorialBottomImage"), model.bottomImage)
    }

    /**
     * Last week's tournament finished with the user on its board: the lobby's load claims the
     * reward at the server and shows TournamentRewardDialog with the user's rank and coins; its
     * button closes it.
     */
    @Test
    fun aFinishedTournamentsRewardShowsItsDialog() {
        // Going back seven days puts the seeded sessions in last week's tournament instead of this
        // one.
        val weekAgo = System.currentTimeMillis() - java.util.concurrent.TimeUnit.DAYS.toMillis(7)
        var coins = 0
        val main = MainHost.launchMain {
            synchronized(server) {
                val user = server.users.values.first()
                // The balance is read before the lobby claims the reward, so it is the base for
                // the +500 checked below.
                coins = user.coins
                repeat(5) { i ->
                    server.sessions["w$i"] = GameSession("w$i", "t$i", user.id, "m1", "prize1", 20, 0, weekAgo).apply { clawDropped = true }
                }
            }
        }
        var dialog: TournamentRewardDialog? = null
        MainHost.idleUntil(20_000) {
            dialog = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<TournamentRewardDialog>().firstOrNull()
            dialog?.view != null
        }
        val binding = dialog!!.binding!!
        // The rank is 1 because this seeded user is the only one with sessions on the board.
        assertEquals("1", binding.tournamentRewardRank.text.toString())
        assertEquals("500", binding.tournamentRewardAmount.text.toString())
        // The server credits the same 500 it showed; for example, 1000 coins before the claim
        // gives 1500 after.
        assertEquals(coins + 500, server.users.values.first().coins)
        Finger.press(binding.tournamentRewardButton)
        // Waits until the closed dialog has left the nav host's fragments.
        MainHost.idleUntil(5_000) { dialog !in MainHost.navHost(main).childFragmentManager.fragments }
        // Closing the reward dialog leaves the lobby as the current destination.
        assertEquals(R.id.lobbyFragment, MainHost.navHost(main).navController.currentDestination?.id)
    }
}
