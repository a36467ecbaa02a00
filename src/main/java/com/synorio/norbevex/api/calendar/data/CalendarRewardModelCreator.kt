/*
 * Reads a CalendarRewardModel from a Parcel, taking a presence flag and an optional value for each
 * field in the order writeToParcel used.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

class CalendarRewardModelCreator : Parcelable.Creator<CalendarRewardModel> {
    /**
     * Arguments are evaluated in order, and each reads its flag first; a flag of 0 reads just one
     * int, so the ints 0, 1, 7 give coins null and tickets 7.
     */
    override fun createFromParcel(parcel: Parcel): CalendarRewardModel = CalendarRewardModel(
        coins = if (parcel.readInt() == 0) null else parcel.readInt(),
        tickets = if (parcel.readInt() == 0) null else parcel.readInt(),
        keys = if (parcel.readInt() == 0) null else parcel.readInt(),
        personalFreeRounds = if (parcel.readInt() == 0) null else parcel.readInt(),
        happyHour = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        xpBoost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        unlockTiers = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        freePlay = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun newArray(size: Int): Array<CalendarRewardModel?> = arrayOfNulls(size)
}
