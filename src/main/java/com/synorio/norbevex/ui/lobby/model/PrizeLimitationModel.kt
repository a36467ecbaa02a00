/*
 * Holds a prize's stock and availability-window limits together with two last-chance thresholds
 * and moves them through a Parcel. Each of the three nullable fields is written as a presence int,
 * followed by its value only when present.
 */
package com.synorio.norbevex.ui.lobby.model

import android.os.Parcel
import android.os.Parcelable

data class PrizeLimitationModel(
    val gameStock: Int?,
    val availableFrom: Long?,
    val availableTill: Long?,
    val limitedStockLastChance: Int,
    val limitedTimeLastChanceSeconds: Long,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: a null gameStock writes just 0, while gameStock 7 writes 1 and then 7.
        if (gameStock == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(gameStock)
        }
        if (availableFrom == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(availableFrom)
        }
        if (availableTill == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(availableTill)
        }
        // Both non-null thresholds are written directly, without markers.
        dest.writeInt(limitedStockLastChance)
        dest.writeLong(limitedTimeLastChanceSeconds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeLimitationModel> = PrizeLimitationModelCreator()
    }

    class PrizeLimitationModelCreator : Parcelable.Creator<PrizeLimitationModel> {

        override fun createFromParcel(parcel: Parcel): PrizeLimitationModel {
            // Positional arguments are evaluated left to right, so each value is read right after
            // its non-zero marker, mirroring writeToParcel.
            return PrizeLimitationModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<PrizeLimitationModel?> {
            return arrayOfNulls(size)
        }
    }
}
