/*
 * Pairs a type string with an integer priority, writes both into a Parcel and reads them back in
 * the same order.
 */
package com.synorio.norbevex.model.api.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusPriorityItem(
    val type: String,
    val priority: Int
) : Parcelable {
    /**
     * The !! throws if the type slot holds null; writeToParcel never writes one because type is
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusPriorityItem> {
        override fun createFromParcel(parcel: Parcel): BonusPriorityItem {
            return BonusPriorityItem(parcel)
        }

        override fun newArray(size: Int): Array<BonusPriorityItem?> {
            return arrayOfNulls(size)
        }
    }
}
