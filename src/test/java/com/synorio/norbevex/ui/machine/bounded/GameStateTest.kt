/*
 * Steps Won and Lost states through next() once or twice and checks the state reached by equality,
 * for daily, personal and golden free rounds and the golden check.
 */
package com.synorio.norbevex.ui.machine.bounded

import com.synorio.norbevex.ui.machine.bounded.GameState.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A bounded machine's game flow: what follows a win or a loss of each kind of free round. */
class GameStateTest {
    @Test
    fun winsOpenTheMatchingSessionAndGoldenRunsCountOn() {
        val daily = Won(DailyFreeRound, "s").next()
        assertEquals(SessionState.DailySession("s"), daily)
        assertEquals(CheckGolden, daily.next())
        assertEquals(Finish, Won(PersonalFreeRound, "s").next().next())
        // Two steps on, a won golden round with count 2 reaches CheckGoldenPlayOn(3), the count
        // raised by one.
        assertEquals(CheckGoldenPlayOn(3), Won(GoldenFreeRound(2, true), "s").next().next())
        assertEquals(Finish, Won(CheckGolden, "s").next())
    }

    @Test
    fun lossesGiveCompensationExceptAPersonalRoundWhichEnds() {
        assertEquals(CompensationDaily(4), Lost(DailyFreeRound, 4).next())
        assertEquals(LostPromo, Lost(PersonalFreeRound, 4).next())
        // A lost golden round reaches the same CheckGoldenPlayOn(3), and the 4 passed in does not
        // appear in it.
        assertEquals(CheckGoldenPlayOn(3), Lost(GoldenFreeRound(2, false), 4).next().next())
        // With the count fixed at 1, isEnded here follows the flag alone.
        assertTrue(GoldenFreeRound(1, true).isEnded)
        assertFalse(GoldenFreeRound(1, false).isEnded)
        // One step on a golden round raises its count from 2 to 3 and clears the flag.
        assertEquals(GoldenFreeRound(3, false), GoldenFreeRound(2, true).next())
    }
}
