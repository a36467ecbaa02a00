/*
 * Flattens a machine id, prize id and position into a Parcel and rebuilds them, so a reorder entry
 * can pass between Android components. writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class ReorderMachinesModel(val machineId: String = "",
                                val prizeId: String = "",
                                val pos: Int = 0) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(machineId)
        parcel.writeString(prizeId)
        parcel.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReorderMachinesModel> {
        override fun createFromParcel(parcel: Parcel): ReorderMachinesModel {
            // Reads follow the write order, two strings then the int; a null string read here
            // would throw at the !! check.
            return ReorderMachinesModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReorderMachinesModel?> {
            return arrayOfNulls(size)
        }
    }

}
