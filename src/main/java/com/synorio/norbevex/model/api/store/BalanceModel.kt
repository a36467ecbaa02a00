/*
 * Wraps a single integer balance and parcels it as one int, which the CREATOR reads back from the
 * same position.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class BalanceModel(
        val balance: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the only field, so the parcel holds exactly one int.
        out.writeInt(balance)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BalanceModel> {
            override fun createFromParcel(parcel: Parcel) = BalanceModel(parcel.readInt())

            override fun newArray(size: Int): Array<BalanceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
