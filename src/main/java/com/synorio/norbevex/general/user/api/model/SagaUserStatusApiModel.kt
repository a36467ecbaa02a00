/*
 * Carries one status record with a campaign id and heart and game-cost counters. It is flattened
 * into an Android Parcel field by field and rebuilt by the Parcel constructor, which CREATOR
 * calls, reading in the same order.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaUserStatusApiModel(
    val startDate: Long? = 0L,
    val availableTill: Long = 0L,
    val heartsQuantity: Int = 0,
    val gameCostSumToGetNewHeart: Int = Int.MAX_VALUE,
    val gameCostCurrentSum: Int = 0,
    val campaignId: String = "",
    val isForFreeUser: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A leading int of 0 means
     * startDate was null and no long follows; any other value means a long follows, so the default
     * 0L still round-trips as a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate)
        }
        parcel.writeLong(availableTill)
        parcel.writeInt(heartsQuantity)
        parcel.writeInt(gameCostSumToGetNewHeart)
        parcel.writeInt(gameCostCurrentSum)
        parcel.writeString(campaignId)
        // The Boolean travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isForFreeUser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaUserStatusApiModel> {
            override fun createFromParcel(parcel: Parcel): SagaUserStatusApiModel {
                return SagaUserStatusApiModel(parcel)
            }

            override fun newArray(size: Int): Array<SagaUserStatusApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
