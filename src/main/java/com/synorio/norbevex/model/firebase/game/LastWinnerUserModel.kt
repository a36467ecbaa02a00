/*
 * Makes a winner's name and avatar Parcelable for passing between Android components, writing and
 * reading both strings in one fixed order.
 */
package com.synorio.norbevex.model.firebase.game

import android.os.Parcel
import android.os.Parcelable

data class LastWinnerUserModel(
    val name: String? = null,
    val avatar: String? = null
) : Parcelable {

    /**
     * Must read name then avatar, matching writeToParcel; a different order would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LastWinnerUserModel> {
        override fun createFromParcel(parcel: Parcel): LastWinnerUserModel {
            return LastWinnerUserModel(parcel)
        }

        override fun newArray(size: Int): Array<LastWinnerUserModel?> {
            return arrayOfNulls(size)
        }
    }

}
