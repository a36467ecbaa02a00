/*
 * Carries a new access token and its expiry value, parcelled as a string followed by an int.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class RefreshAccessTokenResponseModel(val accessToken: String,
                                           val expiresIn: Int) : Parcelable {
    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeInt(expiresIn)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RefreshAccessTokenResponseModel> {
            // The string is read before the int to match the write order, and swapping them would
            // misread both fields.
            override fun createFromParcel(parcel: Parcel)= RefreshAccessTokenResponseModel(
                    parcel.readString()!!,
                    parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<RefreshAccessTokenResponseModel?>(size)
        }
    }
}
