/*
 * Describes one machine category (id, shown name, active flag, position and optional alias) and
 * carries it through a Parcel in a fixed field order.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class MachineCategoryModel(
    val id: String,
    val displayedName: String,
    val isActive: Boolean,
    val position: Int,
    val alias: String? = null,
) : Parcelable {
    /**
     * The reads must follow the order of writeToParcel: two strings, two ints, then the nullable
     * alias.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayedName)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(position)
        // alias is the only string the reader takes without !!, so a null alias survives the round
        // trip.
        parcel.writeString(alias)
    }

    companion object CREATOR : Parcelable.Creator<MachineCategoryModel> {
        override fun createFromParcel(parcel: Parcel): MachineCategoryModel {
            return MachineCategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<MachineCategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}
