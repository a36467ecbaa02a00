/*
 * Carries one page of freebie shop list items with its limit, position and total, and flattens it
 * into a Parcel: the item count first, then each item in its own field order, then the three ints.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class FreebieShopItemListModel(
    val items: List<FreebieShopItemModel.FreebieShopListItemModel>,
    val limit: Int,
    val position: Int,
    val total: Int
) : Parcelable {
    /**
     * Reads the size, then that many items through the item CREATOR, then limit, position and
     * total, mirroring writeToParcel; a different order would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<FreebieShopItemModel.FreebieShopListItemModel>().apply {
            val size = parcel.readInt()
            // An empty list was written as size 0, so the loop is skipped.
            for (i in 0 until size) {
                add(
                    FreebieShopItemModel.FreebieShopListItemModel.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The also block runs after the count is written, so the items follow it. For example, two
     * items produce the count 2, the first item's fields, the second item's fields, and then the
     * three ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(items.size).also {
            items.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }

        writeInt(limit)
        writeInt(position)
        writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FreebieShopItemListModel> {
        override fun createFromParcel(parcel: Parcel): FreebieShopItemListModel {
            return FreebieShopItemListModel(parcel)
        }

        override fun newArray(size: Int): Array<FreebieShopItemListModel?> {
            return arrayOfNulls(size)
        }
    }
}
