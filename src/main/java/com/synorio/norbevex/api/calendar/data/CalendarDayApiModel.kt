/*
 * Carries one calendar day's reward state and writes it into an Android Parcel in this order: day,
 * nested rewards, applied flag, then the optional milestone flag. CalendarDayApiModelCreator must
 * read the fields in the same order.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

data class CalendarDayApiModel(
    val day: Int,
    val rewards: CalendarRewardModel,
    val isRewardApplied: Boolean,
    val isCurrentMilestoneDayApplied: Boolean?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDayApiModel> = CalendarDayApiModelCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.run {
            writeInt(day)
            // Rewards are written inline with no length prefix, so the reader must decode them at
            // exactly this point.
            rewards.writeToParcel(this, flags)
            writeInt(if (isRewardApplied) 1 else 0)
            // Nullable value: presence flag first, then the value itself
            writeInt(if (isCurrentMilestoneDayApplied == null) 0 else 1)
            if (isCurrentMilestoneDayApplied != null)
                writeInt(if (isCurrentMilestoneDayApplied) 1 else 0)
        }
}
