/*
 * Holds a coin reward and parcels it as a single Int.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class Reward(
    val coins: Int
) : Parcelable {
    /**
     * The parcel gets exactly one Int, which is also the only value CREATOR reads back, so a
     * parent can nest this data inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(coins)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = object : Parcelable.Creator<Reward> {

            override fun createFromParcel(parcel: Parcel) = Reward(
                coins = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Reward>(size)
        }
    }
}
