/*
 * Holds one user status record and parcels it with fixed-order primitive writes, which the private
 * constructor reads back through CREATOR. The defaults give zero counts, an empty campaignId and
 * Int.MAX_VALUE for gameCostSumToGetNewHeart.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaUserStatusModel(
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val availableTill: Long = 0L,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false
) : Parcelable {

    /**
     * Field order here mirrors writeToParcel: three ints, a long, a string, then the flag.
     */
    private constructor(parcel: Parcel) : this(
        heartsQuantity = parcel.readInt(),
        gameCostSumToGetNewHeart = parcel.readInt(),
        gameCostCurrentSum = parcel.readInt(),
        availableTill = parcel.readLong(),
        campaignId = parcel.readString()!!,
        isForFreeUser = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(heartsQuantity)
        parcel.writeInt(gameCostSumToGetNewHeart)
        parcel.writeInt(gameCostCurrentSum)
        parcel.writeLong(availableTill)
        parcel.writeString(campaignId)
        // The flag is stored as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isForFreeUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SagaUserStatusModel> {
        override fun createFromParcel(parcel: Parcel): SagaUserStatusModel {
            return SagaUserStatusModel(parcel)
        }

        override fun newArray(size: Int): Array<SagaUserStatusModel?> {
            return arrayOfNulls(size)
        }
    }
}
