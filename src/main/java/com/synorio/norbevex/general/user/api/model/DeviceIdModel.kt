/*
 * Carries a device identifier string through a Parcel as its only field.
 */
package com.synorio.norbevex.general.user.api.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceIdModel(val deviceId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceIdModel> {
        override fun createFromParcel(parcel: Parcel): DeviceIdModel {
            // Rebuilds the model from the single string that writeToParcel stored; a null there
            // makes !! throw.
            return DeviceIdModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceIdModel?> {
            return arrayOfNulls(size)
        }
    }
}
