/*
 * Wraps a list of developer machine items and flattens it into a parcel as a count followed by
 * each item's fields. The parcel constructor reads them back in that same order.
 */
package com.synorio.norbevex.model.api.developermenu

import android.os.Parcel
import android.os.Parcelable

data class DeveloperMachineListApiModel(
    val items: List<DeveloperMachineListItemApiModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<DeveloperMachineListItemApiModel>().apply {
            val itemsCount = parcel.readInt()
            for (i in 0 until itemsCount) {
                // Items are written inline without a class header, so they must be read through
                // the item CREATOR rather than readParcelable. An empty list writes 0 and reads
                // back empty.
                add(DeveloperMachineListItemApiModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeveloperMachineListApiModel> {
        override fun createFromParcel(parcel: Parcel): DeveloperMachineListApiModel {
            return DeveloperMachineListApiModel(parcel)
        }

        override fun newArray(size: Int): Array<DeveloperMachineListApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
