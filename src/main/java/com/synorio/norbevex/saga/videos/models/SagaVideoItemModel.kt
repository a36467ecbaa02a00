/*
 * Stores one recorded game entry and makes it Parcelable so it can travel in an Intent or Bundle.
 * writeToParcel writes the eleven fields in declaration order, and VideoItemCreator reads them
 * back in that same order, so the two lists must change together.
 */
package com.synorio.norbevex.saga.videos.models

import android.os.Parcel
import android.os.Parcelable

data class SagaVideoItemModel(
    val id: String = "",
    val timestamp: Long = 0L,
    val result: Int = 0,
    val recordingUrl: String? = null,
    val machineId: String = "",
    val snapshot: String? = null,
    val prizeId: String = "",
    val cost: Int = 0,
    val redeemValue: Int = 0,
    val gameType: String = "",
    val isRefunded: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SagaVideoItemModel> = VideoItemCreator()
    }

    class VideoItemCreator : Parcelable.Creator<SagaVideoItemModel> {
        /**
         * The !! on id, machineId, prizeId and gameType throws if the parcel holds null there,
         * while recordingUrl and snapshot may be null.
         */
        override fun createFromParcel(parcel: Parcel): SagaVideoItemModel {
            return SagaVideoItemModel(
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
        }

        override fun newArray(size: Int): Array<SagaVideoItemModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(timestamp)
        parcel.writeInt(result)
        parcel.writeString(recordingUrl)
        parcel.writeString(machineId)
        parcel.writeString(snapshot)
        parcel.writeString(prizeId)
        parcel.writeInt(cost)
        parcel.writeInt(redeemValue)
        parcel.writeString(gameType)
        // The Boolean is stored as 1 or 0 and read back with readInt() != 0.
        parcel.writeInt(if (isRefunded) 1 else 0)
    }
}
