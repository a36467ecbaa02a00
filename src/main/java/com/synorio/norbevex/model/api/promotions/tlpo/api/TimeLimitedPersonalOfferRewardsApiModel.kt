/*
 * Holds the optional reward counts of a time-limited personal offer, writes them into a Parcel and
 * turns them into display reward entries. Each of the five counts is written as an int presence
 * flag followed by its value. CREATOR reads them back in the same order (coins, tickets, free
 * rounds, keys, shipping days), so both sides must change together.
 * createTimeLimitedPersonalOfferRewards builds a list of entries, and each entry carries a count,
 * a reward type and a render priority.
 */
package com.synorio.norbevex.model.api.promotions.tlpo.api

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.ui.store.fragment.adapter.RenderPriority
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferReward
import com.synorio.norbevex.util.dialogs.timelimitedpersonaloffer.model.TimeLimitedPersonalOfferRewardType

data class TimeLimitedPersonalOfferRewardsApiModel(
    val coins: Int?,
    val tickets: Int?,
    val personalFreeRounds: Int?,
    val keys: Int?,
    val freeShippingDays: Int?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeLimitedPersonalOfferRewardsApiModel> {
            // A flag of 0 gives null; any other flag reads the next int as the value.
            override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOfferRewardsApiModel =
                TimeLimitedPersonalOfferRewardsApiModel(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            override fun newArray(size: Int): Array<TimeLimitedPersonalOfferRewardsApiModel?> =
                arrayOfNulls(size)
        }

        /**
         * Because it is declared in the companion, code outside the class reaches it through the
         * Companion scope or an import of it. Each call builds a fresh list in the fixed order
         * tickets, free rounds, free shipping days, keys, and skips null counts. A count of 0 is
         * still added, and coins never produce an entry. Example: tickets=5, keys=2 and the rest
         * null give [5 TICKETS VERY_HIGH, 2 KEYS LOW]; all null give an empty list.
         */
        fun TimeLimitedPersonalOfferRewardsApiModel.createTimeLimitedPersonalOfferRewards(): List<TimeLimitedPersonalOfferReward> {
            val result = mutableListOf<TimeLimitedPersonalOfferReward>()
            tickets?.let {
                result.add(
                    TimeLimitedPersonalOfferReward(
                        it,
                        TimeLimitedPersonalOfferRewardType.TICKETS,
                        RenderPriority.VERY_HIGH
                    )
                )
            }
            personalFreeRounds?.let {
                result.add(
                    TimeLimitedPersonalOfferReward(
                        it,
                        TimeLimitedPersonalOfferRewardType.FREE_ROUND,
                        RenderPriority.HIGH
                    )
                )
            }
            freeShippingDays?.let {
                result.add(
                    TimeLimitedPersonalOfferReward(
                        it,
                        TimeLimitedPersonalOfferRewardType.FREE_SHIPPING_DAYS,
                        RenderPriority.MEDIUM
                    )
                )
            }
            keys?.let {
                result.add(
                    TimeLimitedPersonalOfferReward(
                        it,
                        TimeLimitedPersonalOfferRewardType.KEYS,
                        RenderPriority.LOW
                    )
                )
            }
            return result
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is preceded by a presence flag (0 = null, 1 = value follows)
        if (coins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coins)
        }
        if (tickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tickets)
        }
        if (personalFreeRounds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(personalFreeRounds)
        }
        if (keys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keys)
        }
        if (freeShippingDays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeShippingDays)
        }
    }
}
