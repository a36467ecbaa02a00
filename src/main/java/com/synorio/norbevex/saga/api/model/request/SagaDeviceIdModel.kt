/*
 * Holds one device id and parcels it as a single string, which the private constructor reads back.
 */
package com.synorio.norbevex.saga.api.model.request

import android.os.Parcel
import android.os.Parcelable
import device.DeviceInfo

/**
 * Omitting the argument queries DeviceInfo at construction time, while parceled copies carry the
 * original value instead.
 */
data class SagaDeviceIdModel(
    val deviceId: String = DeviceInfo.getDeviceId()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SagaDeviceIdModel> {
        override fun createFromParcel(parcel: Parcel): SagaDeviceIdModel {
            return SagaDeviceIdModel(parcel)
        }

        override fun newArray(size: Int): Array<SagaDeviceIdModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
