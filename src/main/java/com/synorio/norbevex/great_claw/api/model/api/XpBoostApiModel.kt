/*
 * Carries an XP boost's duration in minutes and its multiplier across Android Parcels, writing and
 * reading the two Ints in one fixed order.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class XpBoostApiModel(
    val durationInMinutes: Int,
    val multiplier: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(durationInMinutes)
            writeInt(multiplier)
        }
    }

    companion object CREATOR : Parcelable.Creator<XpBoostApiModel> {
        /**
         * The reads must follow the write order exactly, because both fields are Ints and swapping
         * them would silently exchange duration and multiplier.
         */
        override fun createFromParcel(inParcel: Parcel) = XpBoostApiModel(
            durationInMinutes = inParcel.readInt(),
            multiplier = inParcel.readInt()
        )

        override fun newArray(size: Int): Array<XpBoostApiModel?> = arrayOfNulls(size)
    }
}
