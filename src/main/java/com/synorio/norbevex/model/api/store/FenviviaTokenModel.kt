/*
 * Wraps one non-null token string and parcels it as a single string.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class FenviviaTokenModel(
        val token: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FenviviaTokenModel> {
            // The !! throws NullPointerException if the parcel held a null string; writing never
            // stores null because token is non-nullable.
            override fun createFromParcel(parcel: Parcel) = FenviviaTokenModel(parcel.readString()!!)

            override fun newArray(size: Int): Array<FenviviaTokenModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
