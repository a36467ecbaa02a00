/*
 * Request body holding only a refresh token, parcelled as one string.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class RefreshAccessTokenRequestModel(val refreshToken: String) : Parcelable {
    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
            parcel.writeString(refreshToken)


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefreshAccessTokenRequestModel> {

            // !! throws if the parcel holds a null string, which writeToParcel cannot produce
            // because refreshToken is non-null.
            override fun createFromParcel(parcel: Parcel) = RefreshAccessTokenRequestModel(
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<RefreshAccessTokenRequestModel?>(size)
        }
    }
}
