/*
 * Holds the optional details of one analytics event so Android can pass it through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the nine fields in the same order,
 * because a Parcel stores no field names. Each nullable number or Boolean is sent as a presence
 * marker followed by its value.
 */
package com.synorio.norbevex.machine_analytics.api.model.remote

import android.os.Parcel
import android.os.Parcelable

data class EventParameters(
    val gameSessionId: String?,
    val transferProtocol: String?,
    val videoStreamUrl: String?,
    val timeToResponseInMs: Long?,
    val deviceTimestampInMs: Long?,
    val failureReason: String?,
    val responseStatus: String?,
    val latencyInMs: Long?,
    val isWin: Boolean?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameSessionId)
        parcel.writeString(transferProtocol)
        parcel.writeString(videoStreamUrl)
        // A nullable Long is written as an int marker, 0 for null or 1 for present, then the
        // value; for example, null writes only 0, while 250 writes 1 and then 250L.
        if (timeToResponseInMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timeToResponseInMs)
        }
        if (deviceTimestampInMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(deviceTimestampInMs)
        }
        parcel.writeString(failureReason)
        parcel.writeString(responseStatus)
        if (latencyInMs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(latencyInMs)
        }
        // The Boolean takes two ints: the presence marker, then 1 for true or 0 for false.
        if (isWin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWin) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EventParameters> {
        override fun createFromParcel(parcel: Parcel): EventParameters {
            // Each readInt consumes a marker, and the value is read only when the marker is
            // nonzero, so the read position stays aligned with what writeToParcel wrote.
            return EventParameters(
                gameSessionId = parcel.readString(),
                transferProtocol = parcel.readString(),
                videoStreamUrl = parcel.readString(),
                timeToResponseInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
                deviceTimestampInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
                failureReason = parcel.readString(),
                responseStatus = parcel.readString(),
                latencyInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
                isWin = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventParameters?> {
            return arrayOfNulls(size)
        }
    }
}
