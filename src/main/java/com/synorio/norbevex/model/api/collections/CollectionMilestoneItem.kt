/*
 * Parcelable record of an integer reward and a received flag, sent through a Parcel as two ints.
 */
package com.synorio.norbevex.model.api.collections

import android.os.Parcel
import android.os.Parcelable

data class CollectionMilestoneItem(
    val reward:     Int,
    val isReceived: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CollectionMilestoneItem> {
        override fun createFromParcel(parcel: Parcel) : CollectionMilestoneItem =
            CollectionMilestoneItem(parcel.readInt(),parcel.readInt() != 0)
        override fun newArray(size: Int): Array<CollectionMilestoneItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(reward)
        // The flag travels as an int, 1 for true and 0 for false, and createFromParcel treats any
        // non-zero value as true.
        out.writeInt(if (isReceived) 1 else 0)
    }

    override fun describeContents() = 0
}
