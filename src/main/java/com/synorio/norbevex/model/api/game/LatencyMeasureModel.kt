/*
 * Bundles one latency reading for a machine's video stream with device and connection details, and
 * writes it to a Parcel. A Parcel carries no field names, so createFromParcel must read the fields
 * in exactly the order writeToParcel writes them. Required strings are read back with !!, so a
 * null in any of those slots throws.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class LatencyMeasureModel(
    val machineId: String,
    val videoStreamUrl: String,
    val latencyInMs: Long,
    val deviceModel: String,
    val devicePlatform: String,
    val devicePlatformVersion: String,
    val connectionType: String,
    val deviceCarrier: String? = null,
    val appAllocatedMemory: Long? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(machineId)
        parcel.writeString(videoStreamUrl)
        parcel.writeLong(latencyInMs)
        parcel.writeString(deviceModel)
        parcel.writeString(devicePlatform)
        parcel.writeString(devicePlatformVersion)
        parcel.writeString(connectionType)
        // writeString accepts null, so the optional carrier needs no presence marker, unlike the
        // memory field below.
        parcel.writeString(deviceCarrier)
        // writeLong takes a non-null long, so an Int marker (0 for null, 1 otherwise) comes before
        // the value. For example, 512 writes 1 then 512L.
        parcel.writeInt(
            when (appAllocatedMemory) {
                null -> 0
                else -> 1
            }
        )
        appAllocatedMemory?.let { parcel.writeLong(it) }
    }

    companion object CREATOR : Parcelable.Creator<LatencyMeasureModel> {
        override fun createFromParcel(parcel: Parcel) = LatencyMeasureModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let {
                // A 0 marker means no Long follows, so none is read and later reads stay aligned.
                // Any other marker means a Long follows.
                when (it) {
                    0 -> null
                    else -> parcel.readLong()
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<LatencyMeasureModel>(size)
    }
}
