/*
 * Carries the optional reward amounts of a bundle and parcels them as five flag-and-value slots in
 * declaration order. Every field is nullable and defaults to null, so a reward may set any subset
 * of amounts. The same encoding is used on its own and also inline inside a bundle's parcel.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class StoreBundleRewardApiModel(
    val coins: Int? = null,
    val tickets: Int? = null,
    val personalFreeRounds: Int? = null,
    val keys: Int? = null,
    val freeShippingDays: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each present value takes two ints and each null takes one; coins = 100 with the rest
        // null writes 1, 100, 0, 0, 0, 0.
        when (coins) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(coins)
            }
        }
        when (tickets) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(tickets)
            }
        }
        when (personalFreeRounds) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(personalFreeRounds)
            }
        }
        when (keys) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(keys)
            }
        }
        when (freeShippingDays) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(freeShippingDays)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreBundleRewardApiModel> = object : Parcelable.Creator<StoreBundleRewardApiModel> {
            override fun createFromParcel(inParcel: Parcel): StoreBundleRewardApiModel {
                // Each if expression reads its flag before its value, and the arguments run left
                // to right, so the slots are read in the same order they were written.
                return StoreBundleRewardApiModel(if (inParcel.readInt() == 0) null else inParcel.readInt(), if (inParcel.readInt() == 0) null else inParcel.readInt(), if (inParcel.readInt() == 0) null else inParcel.readInt(), if (inParcel.readInt() == 0) null else inParcel.readInt(), if (inParcel.readInt() == 0) null else inParcel.readInt())
            }

            override fun newArray(size: Int): Array<StoreBundleRewardApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
