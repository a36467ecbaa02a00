/*
 * Holds whether a machine is active, some notes and an optional refill threshold, and round-trips
 * them through an Android Parcel in the order boolean, string, flagged int.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class MachineActiveModel(
    val isActive: Boolean = false,
    val notes: String = "",
    val maxWinsToRefillPrizes: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(notes)
        // Null writes a single 0; a value writes 1 and then the number, so 5 becomes 1, 5.
        if (maxWinsToRefillPrizes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxWinsToRefillPrizes)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MachineActiveModel> {
        override fun createFromParcel(parcel: Parcel): MachineActiveModel {
            return MachineActiveModel(parcel)
        }

        override fun newArray(size: Int): Array<MachineActiveModel?> {
            return arrayOfNulls(size)
        }
    }
}
