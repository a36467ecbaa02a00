/*
 * Holds a prize id and image string and parcels both as strings in that order. The Parcel
 * constructor reads them back the same way and throws through !! if either is null.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class PrizeApiModel(
    val id: String,
    val image: String
): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(image)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PrizeApiModel> {
        override fun createFromParcel(parcel: Parcel) = PrizeApiModel(parcel)
        override fun newArray(size: Int): Array<PrizeApiModel?> = arrayOfNulls(size)
    }
}
