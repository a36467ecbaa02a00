package com.synorio.norbevex.api.calendar.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reward calendar: claiming marks only the next day, and progress/milestones follow the claimed days. */
class CalendarClaimTest {
    private fun day(n: Int, claimed: Boolean, milestone: Boolean? = null) =
        CalendarDayApiModel(n, CalendarRewardModel(coins = 10), claimed, milestone)

    @Test
    fun claimingMarksOnlyTheNextDayAndEndsTheCalendarOnTheLastDay() {
        val calendar = CalendarApiDataModel(1, 0L, Long.MAX_VALUE, true, listOf(9, 10),
            listOf(day(8, true), day(9, false, false), day(10, false)), 3)
        assertFalse(calendar.isCalendarCompleted)
        assertEquals(8, calendar.lastProgressedDayNumber)
        assertTrue(calendar.isMilestoneCompleted(8))
        assertFalse(calendar.isMilestoneCompleted(9))

        val claimed = calendar.claimedCopy()
        assertEquals(listOf(day(8, true), day(9, true, true), day(10, false)), claimed.items)
        assertTrue(claimed.isCalendarCompleted)
        assertEquals(0, claimed.indexOfFirstAvailableMilestone)
        assertEquals(7, calendar.copy(items = listOf(day(8, false))).lastProgressedDayNumber)
    }
}
