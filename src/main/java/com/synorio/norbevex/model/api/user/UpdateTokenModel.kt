/*
 * Holds the push-token registration payload. Platform and device id default to values from app
 * resources and AppUtils, so callers can pass only the token. It round-trips through a Parcel by
 * writing and reading its three strings in the same order.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.R
import util.AppUtils

data class UpdateTokenModel(
    val platform: String = AppUtils.getString(R.string.android),
    val deviceUuid: String = AppUtils.deviceUuid(),
    val token: String
) : Parcelable {

    /**
     * The defaults are bypassed here: platform and deviceUuid come back exactly as they were
     * parceled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<UpdateTokenModel> {
        override fun createFromParcel(parcel: Parcel): UpdateTokenModel {
            return UpdateTokenModel(parcel)
        }

        override fun newArray(size: Int): Array<UpdateTokenModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(platform)
        parcel.writeString(deviceUuid)
        parcel.writeString(token)
    }
}
