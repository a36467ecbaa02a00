/*
 * Carries an optional name and avatar string through a Parcel. Both are written and then read in
 * the same order.
 */
package com.synorio.norbevex.model.api.game.machine

import android.os.Parcel
import android.os.Parcelable

data class LastWinnerUserModel(
        val name: String? = null,
        val avatar: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Name must stay before avatar, matching the two readString calls. A null value
        // round-trips as null.
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastWinnerUserModel> = object : Parcelable.Creator<LastWinnerUserModel> {
            override fun createFromParcel(parcel: Parcel) = LastWinnerUserModel(
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<LastWinnerUserModel?>(size)
        }
    }
}
