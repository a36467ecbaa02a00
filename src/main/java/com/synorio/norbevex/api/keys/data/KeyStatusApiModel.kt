/*
 * Holds a key status snapshot (balance, refill cap, and optional refill and recharge details) and
 * converts it to and from an Android Parcel. writeToParcel first writes the two required ints.
 * Each nullable field then gets a presence int (0 absent, 1 present), followed by its value only
 * when present. CREATOR reads in exactly the same order, so any field added or reordered must be
 * changed on both sides together.
 */
package com.synorio.norbevex.api.keys.data

import android.os.Parcel
import android.os.Parcelable

data class KeyStatusApiModel(
    val balance: Int,
    val refillCap: Int,
    val nextRefillAvailableFrom: Long?,
    val rechargeKeysAmount: Int?,
    val rechargeCostInCoins: Int?,
    val refillByAdsAvailable: Boolean?,
    val refillKeysAmount: Int?,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(refillCap)
        // Null writes a single 0 with no value after it, so the reader must check this marker
        // before reading anything for the field.
        if (nextRefillAvailableFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextRefillAvailableFrom)
        }
        if (rechargeKeysAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rechargeKeysAmount)
        }
        if (rechargeCostInCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rechargeCostInCoins)
        }
        if (refillByAdsAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: true is written as 1,1 and false as 1,0, while null is
            // just 0.
            parcel.writeInt(if (refillByAdsAvailable) 1 else 0)
        }
        if (refillKeysAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refillKeysAmount)
        }
    }

    override fun describeContents(): Int {
        // A return of 0 means no file descriptors are flattened into the parcel.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyStatusApiModel> = object : Parcelable.Creator<KeyStatusApiModel> {
            override fun createFromParcel(parcel: Parcel): KeyStatusApiModel {
                // Kotlin evaluates the constructor arguments left to right, so each read happens
                // in write order. For example, balance 5, cap 10 and all optionals null read as 5,
                // 10 and then five 0 markers.
                return KeyStatusApiModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readLong()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any nonzero stored value reads back as true, matching the 1 written for
                        // true.
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                )
            }

            override fun newArray(size: Int): Array<KeyStatusApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
