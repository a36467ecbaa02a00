/*
 * Wraps a list of level items so the whole list can cross a Parcel; writeToParcel and
 * createFromParcel must stay mirror images, since the reader trusts the leading count to know how
 * many items follow.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaLevelAPIModelList(
    val items: List<SagaLevelApiItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SagaLevelAPIModelList> {
        // Items are written as a count followed by each item, without per-item null markers
        override fun createFromParcel(source: Parcel): SagaLevelAPIModelList {
            val size = source.readInt()
            val items = ArrayList<SagaLevelApiItem>(size)
            for (i in 0 until size) {
                // Each item consumes exactly the fields it wrote, leaving the parcel positioned at
                // the next item.
                items.add(SagaLevelApiItem.CREATOR.createFromParcel(source))
            }
            return SagaLevelAPIModelList(items)
        }

        override fun newArray(size: Int) = arrayOfNulls<SagaLevelAPIModelList>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }
}
