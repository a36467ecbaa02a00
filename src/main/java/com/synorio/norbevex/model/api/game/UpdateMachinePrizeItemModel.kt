/*
 * Parcels a prize item's cost, optional flags and position, with the flags written as a nested
 * Parcelable between the two ints; reading must keep that int, flags, int order.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.feature.machine.api.MachineFlagsModel

data class UpdateMachinePrizeItemModel(val cost: Int = 0,
                                       val flags: MachineFlagsModel? = null,
                                       val pos: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cost)
        // Here flags is the int parameter, so this.flags names the property; a null property is
        // written as null and read back as null.
        parcel.writeParcelable(this.flags, flags)
        parcel.writeInt(pos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMachinePrizeItemModel> {
        override fun createFromParcel(parcel: Parcel): UpdateMachinePrizeItemModel {
            return UpdateMachinePrizeItemModel(parcel.readInt(),
                    parcel.readParcelable(UpdateMachinePrizeItemModel::class.java.classLoader),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UpdateMachinePrizeItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
