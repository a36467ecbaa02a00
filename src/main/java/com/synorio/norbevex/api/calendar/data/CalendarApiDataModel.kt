/*
 * Holds the daily reward calendar state and derives progress, the claimable index, milestone
 * status and a banner model from it. The time-dependent values read the clock through
 * TimeFormatter. claimedCopy builds the state after a claim by marking the next unclaimed day as
 * applied through applyNextDay, and it leaves daysLeft unchanged. The object is Parcelable, so
 * writeToParcel and CalendarApiDataModelCreator must handle the fields in the same order, with
 * each list preceded by its size.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.ui.store.fragment.adapter.BonusItem
import time.TimeFormatter
import kotlin.math.max

data class CalendarApiDataModel(
    val daysLeft: Int,
    val rewardAvailableFrom: Long,
    val rewardAvailableTill: Long,
    val isRewardAvailable: Boolean,
    val milestoneDays: List<Int>,
    val items: List<CalendarDayApiModel>,
    val totalDaysDuration: Int
) : Parcelable {

    /**
     * When today's reward has already been claimed, one fewer day remains. For example, daysLeft 3
     * with no reward available gives 2.
     */
    val actualDaysLeftAccordingToRewardsClaimStatus: Int
        get() = if (isRewardAvailable) daysLeft else daysLeft - 1

    private val firstDayOfTheWeekNumber: Int
        get() = items.firstOrNull()?.day ?: 0

    private val lastClaimedDayNumber: Int
        get() = items.findLast { it.isRewardApplied }?.day ?: 0

    /**
     * Takes the later of the last claimed day and the day before the first listed item. If items
     * start at day 8 and none are claimed, it yields 7. Empty items give max(0, -1) = 0.
     */
    val lastProgressedDayNumber: Int
        get() = max(lastClaimedDayNumber, firstDayOfTheWeekNumber - 1)

    /**
     * Returns -1 before rewardAvailableFrom is reached. Otherwise it returns the index just after
     * the last claimed item, or 0 when none are claimed. It can equal items.size when every item
     * is claimed.
     */
    val indexOfDayAvailableForClaim: Int
        get() = if (rewardAvailableFrom <= TimeFormatter.currentTime()) {
            items.indexOfLast { it.isRewardApplied } + 1
        } else {
            -1
        }

    /**
     * Gives the position in milestoneDays of the entry equal to the last claimed day, or -1 when
     * no entry matches.
     */
    val indexOfFirstAvailableMilestone: Int
        get() = milestoneDays.indexOfFirst { it == lastClaimedDayNumber }

    val isCalendarCompleted: Boolean
        get() = actualDaysLeftAccordingToRewardsClaimStatus < 1

    /**
     * A milestone counts as completed if its day's milestone flag is true or progress has reached
     * that day. A null flag or a missing day counts as unflagged. For example,
     * lastProgressedDayNumber 5 and day 7 with the flag unset gives !(true && true) = false.
     */
    fun isMilestoneCompleted(day: Int): Boolean {
        val currentDayCompleted =
        items.firstOrNull { it.day == day }?.isCurrentMilestoneDayApplied == true
        val lastDayCompletedLessThanThatMilestone = lastProgressedDayNumber < day
        return !(currentDayCompleted.not() && lastDayCompletedLessThanThatMilestone)
    }

    /**
     * Mirrors a successful claim locally. The reward becomes unavailable and the first unclaimed
     * day is applied. Because daysLeft stays the same, actualDaysLeftAccordingToRewardsClaimStatus
     * drops by one.
     */
    fun claimedCopy(): CalendarApiDataModel = copy(
        isRewardAvailable = false,
        items = items.applyNextDay()
    )

    /**
     * Uses rewardAvailableFrom while it is still in the future, otherwise rewardAvailableTill
     * while that is in the future, and returns null once both have passed. The last flag is true
     * when the given day count is at least totalDaysDuration.
     */
    fun createBannerModel(dailyRewardDaysAmountForSwitch: Int): BonusItem.CalendarBannerModel? {
        val today = TimeFormatter.currentTime()
        val timestamp =  if (rewardAvailableFrom > today) {
            rewardAvailableFrom
        } else if (rewardAvailableTill > TimeFormatter.currentTime()) {
            rewardAvailableTill
        } else null

        return timestamp?.let {
            BonusItem.CalendarBannerModel(
                daysLeft = actualDaysLeftAccordingToRewardsClaimStatus,
                nextRewardTime = it,
                isDailySelnoZo = dailyRewardDaysAmountForSwitch >= totalDaysDuration
            )
        }
    }

    /**
     * Changes only the first unclaimed item. The processed flag keeps every later item untouched.
     */
    private fun List<CalendarDayApiModel>.applyNextDay(): List<CalendarDayApiModel> {
        var processed = false
        return map {
            if (processed.not()) {
                when {
                    it.isRewardApplied -> {
                        // Already claimed days stay as they are
                        it
                    }
                    it.isRewardApplied.not() && it.isCurrentMilestoneDayApplied == false -> {
                        // First unclaimed day with a pending milestone: claim both the day and the milestone
                        processed = true
                        it.copy(
                            isRewardApplied = true,
                            isCurrentMilestoneDayApplied = true
                        )
                    }
                    else -> {
                        // This is an unclaimed day whose milestone flag is true or null, so only
                        // the day itself is claimed.
                        processed = true
                        it.copy(isRewardApplied = true)
                    }
                }
            } else it
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarApiDataModel> = CalendarApiDataModelCreator()
    }

    class CalendarApiDataModelCreator : Parcelable.Creator<CalendarApiDataModel> {

        /**
         * Reads the fields in the writer's order: the scalars, the boolean as an int, each list as
         * a count followed by its entries, and then totalDaysDuration.
         */
        override fun createFromParcel(parcel: Parcel) = CalendarApiDataModel(
            daysLeft = parcel.readInt(),
            rewardAvailableFrom = parcel.readLong(),
            rewardAvailableTill = parcel.readLong(),
            isRewardAvailable = parcel.readInt() != 0,
            milestoneDays = mutableListOf<Int>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(parcel.readInt())
                }
            },
            items = mutableListOf<CalendarDayApiModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(CalendarDayApiModel.CREATOR.createFromParcel(parcel))
                }
            },
            totalDaysDuration = parcel.readInt()
        )

        override fun newArray(size: Int): Array<CalendarApiDataModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Stores the boolean as 1 or 0 and writes each list's size before its entries, so the creator
     * knows how many to read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(daysLeft)
        parcel.writeLong(rewardAvailableFrom)
        parcel.writeLong(rewardAvailableTill)
        parcel.writeInt(if (isRewardAvailable) 1 else 0)
        parcel.writeInt(milestoneDays.size)
        milestoneDays.forEach(parcel::writeInt)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(totalDaysDuration)
    }

    override fun describeContents(): Int = 0

}
