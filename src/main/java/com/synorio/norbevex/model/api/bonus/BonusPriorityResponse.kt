/*
 * Carries a list of priority items through a Parcel by writing the item count and then each item's
 * own fields, the same layout BonusArrayApiModel uses.
 */
package com.synorio.norbevex.model.api.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusPriorityResponse(
    val items: List<BonusPriorityItem>
) : Parcelable {
    // Items are stored as a count followed by each item, without null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { BonusPriorityItem.CREATOR.createFromParcel(parcel) }
    )

    /**
     * The count comes before the items so the constructor can size its List. For two items the
     * parcel holds 2, then the type and priority of each item in list order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BonusPriorityResponse> {
        override fun createFromParcel(parcel: Parcel): BonusPriorityResponse {
            return BonusPriorityResponse(parcel)
        }

        override fun newArray(size: Int): Array<BonusPriorityResponse?> {
            return arrayOfNulls(size)
        }
    }
}
