/*
 * Parcels a machine update of three strings plus an optional prize item nested inline behind an
 * int flag; reading must match this field and flag order.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class UpdateMachineModel(val machineId: String = "",
                              val prizeId: String = "",
                              val notes: String = "",
                              val item: UpdateMachinePrizeItemModel? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(machineId)
        parcel.writeString(prizeId)
        parcel.writeString(notes)
        // 0 means no item follows; 1 means the item's fields come straight after, with no class
        // name written.
        if (item == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateMachineModel> {
        override fun createFromParcel(parcel: Parcel): UpdateMachineModel {
            return UpdateMachineModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    if (parcel.readInt() == 0) null else UpdateMachinePrizeItemModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UpdateMachineModel?> {
            return arrayOfNulls(size)
        }
    }
}
