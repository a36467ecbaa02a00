/*
 * Holds min and max bounds for XP and coin rewards, all defaulting to 0, and parcels them as four
 * ints.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class GiftBoxParamsModel(
        val xpRewardMin: Int = 0,
        val xpRewardMax: Int = 0,
        val coinsRewardMin: Int = 0,
        val coinsRewardMax: Int = 0
) : Parcelable {
    /**
     * Reads the ints in writeToParcel's order: xp min, xp max, coins min, coins max; swapping
     * lines would silently mix the fields since all share one type.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(xpRewardMin)
        writeInt(xpRewardMax)
        writeInt(coinsRewardMin)
        writeInt(coinsRewardMax)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxParamsModel> = object : Parcelable.Creator<GiftBoxParamsModel> {
            override fun createFromParcel(source: Parcel): GiftBoxParamsModel = GiftBoxParamsModel(source)
            override fun newArray(size: Int): Array<GiftBoxParamsModel?> = arrayOfNulls(size)
        }
    }
}
