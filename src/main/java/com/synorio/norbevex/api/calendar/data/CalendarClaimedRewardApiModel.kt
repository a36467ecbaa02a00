/*
 * Holds the daily and milestone rewards returned for a claim and reduces them to totals and flags
 * that say which reward kinds need handling. A missing part counts as zero or false, so every
 * public property can be read without null checks. Parcelling writes a presence marker before each
 * of the two optional parts, and the creator reads them back in the same order.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

data class CalendarClaimedRewardApiModel(
    val rewards: CalendarRewardModel? = null,
    val milestoneRewards: CalendarRewardModel? = null
) : Parcelable {

    private val dailyCoinsRewardAmount: Int
        get() = rewards?.coins ?: 0

    private val milestoneCoinsRewardAmount: Int
        get() = milestoneRewards?.coins ?: 0

    private val dailyTicketsRewardAmount: Int
        get() = rewards?.tickets ?: 0

    private val milestoneTicketsRewardAmount: Int
        get() = milestoneRewards?.tickets ?: 0

    private val dailyFreeRoundsRewardAmount: Int
        get() = rewards?.personalFreeRounds ?: 0

    private val milestoneFreeRoundsRewardAmount: Int
        get() = milestoneRewards?.personalFreeRounds ?: 0

    private val dailyFreePlayRewardAmount: Int
        get() = rewards?.freePlay ?: 0

    private val dailyKeysRewardAmount: Int
        get() = rewards?.keys ?: 0

    private val milestoneKeysRewardAmount: Int
        get() = milestoneRewards?.keys ?: 0

    /**
     * Adds the daily and milestone amounts, treating a missing part as zero. For example, 10 daily
     * coins with no milestone part give 10.
     */
    val coinsSum: Int
        get() = dailyCoinsRewardAmount + milestoneCoinsRewardAmount

    val ticketsSum: Int
        get() = dailyTicketsRewardAmount + milestoneTicketsRewardAmount

    val freeRoundsSum: Int
        get() = dailyFreeRoundsRewardAmount + milestoneFreeRoundsRewardAmount

    /**
     * True when any coin, ticket or free-round total is positive. Free play and keys are not
     * counted here.
     */
    val containsRewardWithAnimation: Boolean
        get() = coinsSum > 0 || ticketsSum > 0 || freeRoundsSum > 0

    /**
     * Checks only the daily part's freePlay. The milestone part is never read for free play.
     */
    val shouldHandleFreePlayReward: Boolean
        get() = dailyFreePlayRewardAmount > 0

    val shouldHandleKeysReward: Boolean
        get() = dailyKeysRewardAmount > 0 || milestoneKeysRewardAmount > 0

    /**
     * The daily value wins whenever it is non-null, even if it is false. A milestone value of true
     * is used only when the daily part or its flag is null.
     */
    val shouldHandleHappyHourReward: Boolean
        get() = (rewards?.happyHour ?: milestoneRewards?.happyHour) ?: false

    /**
     * Follows the same precedence as the happy hour flag: the daily value first, and the milestone
     * value only when the daily one is null.
     */
    val shouldHandleXpBoostReward: Boolean
        get() = (rewards?.xpBoost ?: milestoneRewards?.xpBoost) ?: false

    /**
     * Follows the same daily-first precedence as the two flags above.
     */
    val shouldHandleUnlockTierReward: Boolean
        get() = (rewards?.unlockTiers ?: milestoneRewards?.unlockTiers) ?: false

    /**
     * True whenever a milestone part is present, whatever it contains.
     */
    val isMilestoneDayReward: Boolean
        get() = milestoneRewards != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarClaimedRewardApiModel> = CalendarClaimedRewardApiModelCreator()
    }

    class CalendarClaimedRewardApiModelCreator : Parcelable.Creator<CalendarClaimedRewardApiModel> {

        /**
         * Each part is preceded by a marker where 0 means absent. The daily part is read first,
         * then the milestone part, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = CalendarClaimedRewardApiModel(
            rewards = if (parcel.readInt() == 0) null else CalendarRewardModel.CREATOR.createFromParcel(parcel),
            milestoneRewards = if (parcel.readInt() != 0) CalendarRewardModel.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<CalendarClaimedRewardApiModel?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * The order must match the creator: the daily marker and fields first, then the milestone
     * marker and fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val nonNullRewards = rewards
        if (nonNullRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonNullRewards.writeToParcel(parcel, flags)
        }

        val nonNullMilestoneRewards = milestoneRewards
        if (nonNullMilestoneRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonNullMilestoneRewards.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

}
