/*
 * Carries a maintenance request, made of an active flag and free-text notes, through an Android
 * Parcel. writeToParcel and createFromParcel must keep the same field order: the boolean as an int
 * first, then the string.
 */
package com.synorio.norbevex.saga.common.repository

import android.os.Parcel
import android.os.Parcelable

data class PutMachineToMaintenance (
    val isActive: Boolean,
    val notes: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PutMachineToMaintenance> {

        override fun createFromParcel(parcel: Parcel): PutMachineToMaintenance {
            return PutMachineToMaintenance(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PutMachineToMaintenance?> {
            return arrayOfNulls(size)
        }
    }
}
