/*
 * Wraps a list of bonus entries so the whole list can travel in one Parcel, leaving each entry's
 * bytes to BonusApiModel.
 */
package com.synorio.norbevex.model.api.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusArrayApiModel(
    val items: List<BonusApiModel>
) : Parcelable {
    // Items are stored as a count followed by each item, without null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BonusApiModel.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The size goes first so the reading constructor knows how many entries to rebuild; an empty
     * list writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BonusArrayApiModel> {
        override fun createFromParcel(parcel: Parcel): BonusArrayApiModel {
            return BonusArrayApiModel(parcel)
        }

        override fun newArray(size: Int): Array<BonusArrayApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
