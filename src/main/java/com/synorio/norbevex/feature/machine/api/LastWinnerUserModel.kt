/*
 * Holds an optional winner name and avatar and parcels both as nullable strings, so nulls survive
 * the round trip.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcel
import android.os.Parcelable

data class LastWinnerUserModel(
    val name: String? = null,
    val avatar: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastWinnerUserModel> {
            // Reads name before avatar to match the write order, with no !!, so null values are
            // kept.
            override fun createFromParcel(parcel: Parcel) =
                LastWinnerUserModel(name = parcel.readString(), avatar = parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LastWinnerUserModel>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
    }
}
