/*
 * Holds a player's heart count, game-cost progress, expiry time, campaign id and free-user flag.
 * The fields are parcelled one by one in declaration order and restored through CREATOR.
 */
package com.synorio.norbevex.core_prefs_api.user

import android.os.Parcel
import android.os.Parcelable

data class SagaUserStatusModel(
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Integer.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val availableTill: Long = 0L,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false
) : Parcelable {

    /**
     * campaignId is asserted non-null on read, and the boolean comes back true for any nonzero
     * int, matching the 1 or 0 that writeToParcel writes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(heartsQuantity)
        writeInt(gameCostSumToGetNewHeart)
        writeInt(gameCostCurrentSum)
        writeLong(availableTill)
        writeString(campaignId)
        writeInt(if (isForFreeUser) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaUserStatusModel> {
            override fun createFromParcel(parcel: Parcel) = SagaUserStatusModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<SagaUserStatusModel>(size)
        }
    }

}
