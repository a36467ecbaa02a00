/*
 * Holds one recorded game entry (id, timestamp, result, machine, prize, cost, redeem value, game
 * type and refund flag) and moves it in and out of an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, or every field after a mismatch is read
 * wrongly.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class VideoItemModel (
    val id: String = "",
    val timestamp: Long = 0,
    val result: Int = 0,
    val recordingUrl: String? = null,
    val machineId: String = "",
    val snapshot: String? = null,
    val prizeId: String = "",
    val cost: Int = 0,
    val redeemValue: Int = 0,
    val gameType: String = "",
    val isRefunded: Boolean = false,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. The non-null strings use !!, so a
     * parcel holding null in one of those slots throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeLong(timestamp)
        writeInt(result)
        writeString(recordingUrl)
        writeString(machineId)
        writeString(snapshot)
        writeString(prizeId)
        writeInt(cost)
        writeInt(redeemValue)
        writeString(gameType)
        writeInt(if (isRefunded) 1 else 0)
        Unit
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoItemModel> {
            override fun createFromParcel(parcel: Parcel) = VideoItemModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<VideoItemModel>(size)
        }
    }
}
