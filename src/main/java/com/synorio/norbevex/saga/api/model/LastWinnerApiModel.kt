/*
 * Holds a winner's avatar string and name and parcels them as two strings, avatar first.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class LastWinnerApiModel(val avatar: String, val name: String) : Parcelable {
    /**
     * Reads avatar then name to match writeToParcel; a null string in the parcel throws at !!
     * since neither field is nullable.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(avatar)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastWinnerApiModel> = object : Parcelable.Creator<LastWinnerApiModel> {
            override fun createFromParcel(source: Parcel): LastWinnerApiModel = LastWinnerApiModel(source)
            override fun newArray(size: Int): Array<LastWinnerApiModel?> = arrayOfNulls(size)
        }
    }
}
