/*
 * Moves a list of machine-queue users between Android components through a Parcel. writeToParcel
 * writes the item count, then each item's fields. The Parcel constructor reads that count and
 * rebuilds that many items through the item CREATOR, so both sides must keep the same order.
 */
package com.synorio.norbevex.model.api.user

import android.os.Parcel
import android.os.Parcelable

data class MachineUserListApiModel(
    val users: List<MachineUserListItemApiModel>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<MachineUserListItemApiModel>().apply {
            // A count of zero or less gives an empty list, because repeat then runs no iterations.
            repeat(parcel.readInt()) {
                add(MachineUserListItemApiModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    companion object CREATOR : Parcelable.Creator<MachineUserListApiModel> {
        override fun createFromParcel(parcel: Parcel): MachineUserListApiModel {
            return MachineUserListApiModel(parcel)
        }

        override fun newArray(size: Int): Array<MachineUserListApiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Item count first, so the reader knows how many items follow
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

}
