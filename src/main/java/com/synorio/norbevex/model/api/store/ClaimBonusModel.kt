/*
 * Bundles a grade with a device id and a locale code, filling the last two from
 * StringResources.deviceUuid() and SystemInfo.getLanguageCode() when the caller omits them.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

import app.norbevex.StringResources

import common.util.SystemInfo

data class ClaimBonusModel(
        val deviceId: String = StringResources.deviceUuid(),
        val grade: Int,
        val locale: String = SystemInfo.getLanguageCode()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeInt(grade)
        out.writeString(locale)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClaimBonusModel> {
            override fun createFromParcel(parcel: Parcel) =
                    ClaimBonusModel(
                            deviceId = parcel.readString()!!,
                            grade = parcel.readInt(),
                            locale = parcel.readString()!!
                    )

            override fun newArray(size: Int): Array<ClaimBonusModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
