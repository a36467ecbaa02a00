/*
 * Describes a machine's current state, including a nested last-winner model, several address
 * strings and a side camera position, and copies it to and from an Android Parcel. writeToParcel
 * and the creator walk the fourteen fields in the same order. The nested LastWinnerApiModel writes
 * its own values inline in the second slot, and its CREATOR reads them back at the matching point.
 * Any field that is added or moved must therefore change both sides together.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class MachineStateApiModel(
        val machineId: String,
        val lastWinner: LastWinnerApiModel,
        val lastWinVideo: String,
        val lastWinTimestamp: Long,
        val snapshot: String,
        val queue: Int,
        val watching: Int,
        val serverUrlApi: String,
        val urlDirect1: String,
        val urlDirect2: String,
        val urlIndirect1: String,
        val urlIndirect2: String,
        val sideCameraPosition: Int,
        val isForLatencyMonitoring: Boolean
) : Parcelable {

    /**
     * True only when sideCameraPosition is 0. A value other than 0 or 1 makes both this and
     * isSideCameraOnTheRight false.
     */
    val isSideCameraOnTheLeft: Boolean
        get() {
            return sideCameraPosition == SIDE_CAMERA_POSITION_LEFT
        }

    val isSideCameraOnTheRight: Boolean
        get() {
            return sideCameraPosition == SIDE_CAMERA_POSITION_RIGHT
        }

    companion object {

        /**
         * Error codes kept as named constants next to the model; nothing in this class reads them.
         */
        const val NO_ACTIVE_SAGA_MACHINES_API_ERROR = 3058
        const val QUEUE_IS_TOO_LONG_CODE = 3069
        const val NOT_ENOUGH_HEARTS_ERROR = 3060

        const val ITEM_CREATION_MODIFICATION_API_ERROR = 1100

        const val SIDE_CAMERA_POSITION_LEFT = 0
        const val SIDE_CAMERA_POSITION_RIGHT = 1

        @JvmField
        val CREATOR: Parcelable.Creator<MachineStateApiModel> = MachineStateApiModelCreator()

        private class MachineStateApiModelCreator : Parcelable.Creator<MachineStateApiModel> {

            // Each string field is read with !!, so a null written for any of them fails here with
            // a NullPointerException. lastWinner is read in place by its creator rather than
            // through readParcelable, which matches writeToParcel calling it directly without
            // writing a class name first.
            override fun createFromParcel(parcel: Parcel) = MachineStateApiModel(
                    parcel.readString()!!,
                    LastWinnerApiModel.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MachineStateApiModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(machineId)
        lastWinner.writeToParcel(dest, flags)
        dest.writeString(lastWinVideo)
        dest.writeLong(lastWinTimestamp)
        dest.writeString(snapshot)
        dest.writeInt(queue)
        dest.writeInt(watching)
        dest.writeString(serverUrlApi)
        dest.writeString(urlDirect1)
        dest.writeString(urlDirect2)
        dest.writeString(urlIndirect1)
        dest.writeString(urlIndirect2)
        dest.writeInt(sideCameraPosition)
        // Same Int encoding of the Boolean that the reader expects: 1 for true, 0 for false.
        dest.writeInt(if (isForLatencyMonitoring) 1 else 0)
    }
}
