/*
 * Seeds the game server with a running tournament and finished sessions for the app's user and a
 * second player, Ann. It then launches the main screen and waits for the tournament board dialog's
 * view model to publish its reward data. The test checks the ranking, the points, which row is the
 * current user, the rank shown and the reward. The @After step closes the launched screens and
 * stops the server.
 */
package com.synorio.norbevex.util.dialogs.tournament

import com.synorio.norbevex.MainHost
import com.synorio.norbevex.StartApp
import com.synorio.norbevex.model.local.BoardEntry
import com.synorio.norbevex.model.local.TournamentBoardModel
import gameserver.GameSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The week's tournament board (TournamentBoardDialog), as the lobby opens it once the tournament is unlocked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApp::class)
class TournamentBoardJobTest {
    /**
     * This is the server's state, not the server, so stop() reaches the server itself through
     * MainHost.app.
     */
    private val server get() = MainHost.app.server.state

    @After
    fun stop() {
        MainHost.finishLaunched()
        MainHost.app.server.stop()
    }

    /**
     * Each session key joins the user id and the index, so one call per user adds count distinct
     * sessions, each with clawDropped set.
     */
    private fun games(userId: String, count: Int) = repeat(count) { i ->
        server.sessions["$userId-$i"] = GameSession("$userId-$i", "t-$userId-$i", userId, "m1", "prize1", 20, 0, System.currentTimeMillis())
            .apply { clawDropped = true }
    }

    /** Ann played seven games this week, the user five: the board ranks the user second, in the top bracket's reward. */
    @Test
    fun theBoardRanksTheUserAmongThePlayersWithItsReward() {
        val main = MainHost.launchMain {
            // Locking the state keeps the server's threads from seeing the tournament, the
            // sessions and Ann only partly added.
            synchronized(server) {
                server.tournamentRunning = true
                games(server.users.values.first().id, 5)
                server.users["ann"] = gameserver.User("ann", "Ann")
                games("ann", 7)
            }
        }
        // Each pass looks the dialog up again, since it is added to the fragment manager some time
        // after launch.
        var board: TournamentBoardDialog? = null
        MainHost.idleUntil(20_000) {
            board = MainHost.navHost(main).childFragmentManager.fragments.filterIsInstance<TournamentBoardDialog>().firstOrNull()
            board?.viewModel?.rewardData?.value != null
        }
        val model = board!!.viewModel.rewardData.value as TournamentBoardModel
        val players = model.entryList.filterIsInstance<BoardEntry.Participant>()
        // Seven games give 70 points and five give 50 (ten per game), so Ann's row comes before
        // the user's.
        assertEquals(listOf("Ann" to 70, server.users.values.first().name to 50), players.map { it.name to it.points })
        assertEquals(listOf(false, true), players.map { it.isCurrentUser })
        // The user's place, 2, is the number shown on the dialog.
        assertEquals("2", board!!.binding!!.textOne.text.toString())
        assertEquals(500, model.currentUserReward)
        // An empty list means every request the app sent was one the server knew.
        assertEquals(emptyList<Any>(), MainHost.app.server.unknownRequests)
    }
}
