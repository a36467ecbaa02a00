/*
 * Holds a tier reward's duration in minutes and its unlockedTierDelta, and writes them to a Parcel
 * as two plain ints that CREATOR reads back in the same order. Neither field is nullable, so no
 * presence flags are written.
 */
package com.synorio.norbevex.great_claw.api.model.api

import android.os.Parcel
import android.os.Parcelable

data class TierApiModel(
    val durationInMinutes: Int,
    val unlockedTierDelta: Int
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(durationInMinutes)
            writeInt(unlockedTierDelta)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TierApiModel> = object : Parcelable.Creator<TierApiModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                TierApiModel(
                    durationInMinutes = readInt(),
                    unlockedTierDelta = readInt()
                )
            }

            override fun newArray(size: Int): Array<TierApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
