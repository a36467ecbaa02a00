/*
 * Rebuilds CalendarDayApiModel from a Parcel in the order writeToParcel wrote it, with the nested
 * rewards read mid-stream by CalendarRewardModel's creator.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

class CalendarDayApiModelCreator : Parcelable.Creator<CalendarDayApiModel> {
    /**
     * A milestone flag of 0 gives null with no second read, while the ints 1 then 1 give true.
     */
    override fun createFromParcel(parcel: Parcel) =
        CalendarDayApiModel(
            day = parcel.readInt(),
            rewards = CalendarRewardModel.CREATOR.createFromParcel(parcel),
            isRewardApplied = parcel.readInt() != 0,
            isCurrentMilestoneDayApplied =
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
        )

    override fun newArray(size: Int): Array<CalendarDayApiModel?> = arrayOfNulls(size)
}
