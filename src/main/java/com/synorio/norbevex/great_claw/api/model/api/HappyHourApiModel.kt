/*
 * Holds a happy-hour duration in minutes and a discount, and writes both to a Parcel as two ints,
 * which the Parcel constructor reads back in the same order.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class HappyHourApiModel(
    val durationInMinutes: Int,
    val discount: Int
): Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(durationInMinutes)
        parcel.writeInt(discount)
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<HappyHourApiModel> {
        override fun createFromParcel(parcel: Parcel) = HappyHourApiModel(parcel)

        override fun newArray(size: Int): Array<HappyHourApiModel?> = arrayOfNulls(size)
    }
}
