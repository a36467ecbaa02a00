/*
 * Holds merged machine prize models plus a total, parcelled as a count, then each model with its
 * class header, then the total.
 */
package com.synorio.norbevex.model.api.developermenu

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel

data class FullMachineArrayApiModel(
    val items: List<MergedMachinePrizeModel>,
    val total: Int = Int.MAX_VALUE,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<MergedMachinePrizeModel>().apply {
            val itemsCount = parcel.readInt()
            for (i in 0 until itemsCount) {
                // readParcelable needs a class loader to resolve the class name that
                // writeParcelable stored, and the !! throws if an entry reads back as null.
                add(parcel.readParcelable(FullMachineArrayApiModel::class.java.classLoader)!!)
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FullMachineArrayApiModel> {
        override fun createFromParcel(parcel: Parcel): FullMachineArrayApiModel {
            return FullMachineArrayApiModel(parcel)
        }

        override fun newArray(size: Int): Array<FullMachineArrayApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
