/*
 * Holds four optional reward counts and flattens them into a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order (tickets, coins, personalFreeRounds,
 * keys), because values are read back by position. For example, tickets = 5 with the rest null is
 * written as the ints 1, 5, 0, 0, 0.
 */
package com.synorio.norbevex.util.dialogs.reward.model

import android.os.Parcel
import android.os.Parcelable

data class RewardDialogDataModel(
    val tickets: Int?,
    val coins: Int?,
    val personalFreeRounds: Int?,
    val keys: Int?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<RewardDialogDataModel> {
        override fun createFromParcel(parcel: Parcel): RewardDialogDataModel {
            // Each value is preceded by a presence flag: 0 means null
            return RewardDialogDataModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RewardDialogDataModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A zero count is not null, so coins = 0 makes this false.
     */
    fun isEmpty() = coins == null && tickets == null && personalFreeRounds == null && keys == null

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Each value is written as a presence flag (0 = null, 1 = present) followed by the value
        parcel.also {
            if (tickets==null) it.writeInt(0) else { it.writeInt(1); it.writeInt(tickets) }
            if (coins==null) it.writeInt(0) else { it.writeInt(1); it.writeInt(coins) }
            if (personalFreeRounds==null) it.writeInt(0) else { it.writeInt(1); it.writeInt(personalFreeRounds) }
            if (keys==null) it.writeInt(0) else { it.writeInt(1); it.writeInt(keys) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
