/*
 * Describes a machine that is ready for play, with its stream and server URLs, camera setting and
 * last-win data, and moves it between Android components through hand-written Parcelable code.
 * writeToParcel and createFromParcel must handle the same fields in the same order and with the
 * same types, so adding, removing or reordering a field needs the same change in both.
 */
package com.synorio.norbevex.feature.machine.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GameReadyMachineApiModel(
    val id: String = "",
    val machineId: String = "",
    val urlDirect1: String = "",
    val urlDirect2: String = "",
    val urlIndirect1: String = "",
    val urlIndirect2: String = "",
    val serverUrlApi: String = "",
    val mechanismType: String? = null,
    val streamType: StreamType? = null,
    val sideCameraPosition: Int = 0,
    val isForLatencyMonitoring: Boolean = false,
    val snapshot: String? = null,
    val lastWinVideo: String? = null,
    val lastWinnerName: String? = null,
    val lastWinnerAvatar: String? = null,
    val lastWinTimestamp: Long = 0L
) : Parcelable {

    /**
     * Built anew on each read from the two winner fields, so it always reflects their current
     * values.
     */
    val lastWinner: LastWinnerUserModel
        get() = LastWinnerUserModel(lastWinnerName, lastWinnerAvatar)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(machineId)
        out.writeString(urlDirect1)
        out.writeString(urlDirect2)
        out.writeString(urlIndirect1)
        out.writeString(urlIndirect2)
        out.writeString(serverUrlApi)
        out.writeString(mechanismType)
        // Presence flag: 1 means the StreamType data follows and 0 means nothing more was written
        // for it; the reader checks this flag before calling the StreamType creator.
        out.writeInt(if (streamType != null) 1 else 0)
        streamType?.writeToParcel(out, flags)
        out.writeInt(sideCameraPosition)
        // The Boolean is stored as 1 or 0; on reading, any non-zero value becomes true.
        out.writeInt(if (isForLatencyMonitoring) 1 else 0)
        out.writeString(snapshot)
        out.writeString(lastWinVideo)
        out.writeString(lastWinnerName)
        out.writeString(lastWinnerAvatar)
        out.writeLong(lastWinTimestamp)
    }

    companion object CREATOR : Parcelable.Creator<GameReadyMachineApiModel> {
        override fun createFromParcel(parcel: Parcel): GameReadyMachineApiModel {
            // The arguments are positional and follow the write order; the first seven use !!
            // because they come from non-null String fields.
            return GameReadyMachineApiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<StreamType>().createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GameReadyMachineApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
