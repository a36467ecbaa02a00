/*
 * Wraps a list of DeveloperSagaMachineApiModel entries for Parcel transport, using that class's
 * writeToParcel and CREATOR for each entry's data.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class DeveloperSagaMachineApiModelList(val items: List<DeveloperSagaMachineApiModel>) : Parcelable {
    // Items are stored as a count followed by each item's own parcel data
    constructor(source: Parcel) : this(
            source.readInt().let { size ->
                ArrayList<DeveloperSagaMachineApiModel>(size).apply {
                    // The count read first sets both the ArrayList capacity and how many items are
                    // read; a count of 0 gives an empty list.
                    repeat(size) { add(DeveloperSagaMachineApiModel.CREATOR.createFromParcel(source)) }
                }
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(items.size)
        // Each element writes itself with the same flags, directly after the count.
        items.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeveloperSagaMachineApiModelList> = object : Parcelable.Creator<DeveloperSagaMachineApiModelList> {
            override fun createFromParcel(source: Parcel): DeveloperSagaMachineApiModelList = DeveloperSagaMachineApiModelList(source)
            override fun newArray(size: Int): Array<DeveloperSagaMachineApiModelList?> = arrayOfNulls(size)
        }
    }
}
