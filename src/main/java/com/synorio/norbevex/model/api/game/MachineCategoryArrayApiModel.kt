/*
 * Wraps a list of MachineCategoryModel entries and carries it through a Parcel as a count followed
 * by each entry's own fields.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class MachineCategoryArrayApiModel(
    val items: List<MachineCategoryModel>,
) : Parcelable {
    /**
     * The reader takes the count, then calls MachineCategoryModel.CREATOR that many times. A count
     * of 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { MachineCategoryModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size followed by the items themselves, without per-item null markers
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MachineCategoryArrayApiModel> {
        override fun createFromParcel(parcel: Parcel): MachineCategoryArrayApiModel {
            return MachineCategoryArrayApiModel(parcel)
        }

        override fun newArray(size: Int): Array<MachineCategoryArrayApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
