/*
 * Holds the optional rewards for a calendar day, with each field null when absent, and writes them
 * into a Parcel for CalendarRewardModelCreator. The field order from coins through freePlay is a
 * contract with the creator. Reordering either side shifts every later read, and the enclosing
 * CalendarDayApiModel is corrupted too.
 */
package com.synorio.norbevex.api.calendar.data

import android.os.Parcel
import android.os.Parcelable

data class CalendarRewardModel(
    val coins: Int? = null,
    val tickets: Int? = null,
    val keys: Int? = null,
    val personalFreeRounds: Int? = null,
    val happyHour: Boolean? = null,
    val xpBoost: Boolean? = null,
    val unlockTiers: Boolean? = null,
    val freePlay: Int? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarRewardModel> = CalendarRewardModelCreator()
    }

    override fun describeContents(): Int = 0

    // Each nullable value is written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // coins = 5 writes 1 then 5, and coins = 0 still writes both ints, so zero stays distinct
        // from null.
        if (coins == null) writeInt(0) else {
            writeInt(1)
            writeInt(coins)
        }
        if (tickets == null) writeInt(0) else {
            writeInt(1)
            writeInt(tickets)
        }
        if (keys == null) writeInt(0) else {
            writeInt(1)
            writeInt(keys)
        }
        if (personalFreeRounds == null) writeInt(0) else {
            writeInt(1)
            writeInt(personalFreeRounds)
        }
        // Booleans are stored as ints after their flag, so happyHour = false writes 1 then 0,
        // while null writes a single 0.
        if (happyHour == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (happyHour) 1 else 0)
        }
        if (xpBoost == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (xpBoost) 1 else 0)
        }
        if (unlockTiers == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (unlockTiers) 1 else 0)
        }
        if (freePlay == null) writeInt(0) else {
            writeInt(1)
            writeInt(freePlay)
        }
    }
}
