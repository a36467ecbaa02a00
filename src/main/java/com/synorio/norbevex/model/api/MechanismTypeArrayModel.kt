/*
 * Wraps a list of MechanismTypeModel entries so the whole list can cross a Parcel as one value,
 * written as a count followed by each entry's fields.
 */
package com.synorio.norbevex.model.api

import android.os.Parcel
import android.os.Parcelable

data class MechanismTypeArrayModel(
    val items: List<MechanismTypeModel>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MechanismTypeArrayModel> {
        /**
         * Reads the count first, sizes the list to it, then has MechanismTypeModel.CREATOR read
         * exactly that many entries in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): MechanismTypeArrayModel =
            parcel.readInt().let { count ->
                MechanismTypeArrayModel(ArrayList<MechanismTypeModel>(count).apply {
                    repeat(count) {
                        add(MechanismTypeModel.CREATOR.createFromParcel(parcel))
                    }
                })
            }

        override fun newArray(size: Int): Array<MechanismTypeArrayModel?> =
            arrayOfNulls(size)
    }
}
