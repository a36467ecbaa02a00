package com.synorio.norbevex.api.calendar.data

import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    /**
     * The reward window decides the day to claim and the bonus page's banner: before the window
     * no day is claimable and the banner counts to its start, inside it the day after the last
     * claimed one is claimable and the banner counts to its end, after it there is no banner.
     */
    @Test
    fun theRewardWindowDecidesTheClaimableDayAndTheBannersCountdown() {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        val days = listOf(day(1, true), day(2, false), day(3, false))
        val open = CalendarApiDataModel(3, now - hour, now + hour, true, listOf(3), days, 7)
        assertEquals(1, open.indexOfDayAvailableForClaim)
        assertEquals(BonusItem.CalendarBannerModel(daysLeft = 3, nextRewardTime = now + hour, isDailySelnoZo = false), open.createBannerModel(5))

        val later = open.copy(rewardAvailableFrom = now + hour, rewardAvailableTill = now + 2 * hour, isRewardAvailable = false)
        assertEquals(-1, later.indexOfDayAvailableForClaim)
        assertEquals(BonusItem.CalendarBannerModel(daysLeft = 2, nextRewardTime = now + hour, isDailySelnoZo = true), later.createBannerModel(7))

        assertNull(open.copy(rewardAvailableFrom = now - 2 * hour, rewardAvailableTill = now - hour).createBannerModel(7))
    }
}
