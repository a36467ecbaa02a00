/*
 * Parcelable bundle of four optional reward amounts. writeToParcel and the Parcel constructor
 * agree on a fixed layout: coins, tickets, keys, then freeRounds, each encoded as a presence flag
 * and an optional value. Because the flag carries the null state, a zero amount still survives the
 * round trip as 0 and does not become null.
 */
package com.synorio.norbevex.rewarded_video_api.models

import android.os.Parcel
import android.os.Parcelable

data class VideoRewardModel(
    val coins: Int? = null,
    val tickets: Int? = null,
    val keys: Int? = null,
    val freeRounds: Int? = null,
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each pair of readInt calls takes one flag
     * and, if it is nonzero, one value. For example, VideoRewardModel(coins = 5) is written as the
     * ints 1, 5, 0, 0, 0 and read back as coins 5 with the other three fields null.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.run { if (readInt() == 0) null else readInt() },
    )

    // Each value is preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (coins == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // parcel here is the same object as the run receiver, so this value lands right
                // after its flag.
                parcel.writeInt(coins)
            }
            if (tickets == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(tickets)
            }
            if (keys == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(keys)
            }
            // freeRounds is written last. Adding a field means appending a matching flag and value
            // here and another read in the constructor.
            if (freeRounds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                parcel.writeInt(freeRounds)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoRewardModel> {
        override fun createFromParcel(parcel: Parcel): VideoRewardModel {
            return VideoRewardModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
