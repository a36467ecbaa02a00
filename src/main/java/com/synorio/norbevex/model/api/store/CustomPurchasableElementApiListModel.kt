/*
 * Parcels a list of purchasable elements by writing its size followed by each element in order,
 * and rebuilds it by reading the size and then that many elements.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class CustomPurchasableElementApiListModel(
    val items: List<CustomPurchasableElementModel>,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many elements to read; an empty list
        // writes just 0.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomPurchasableElementApiListModel> {
        override fun createFromParcel(parcel: Parcel): CustomPurchasableElementApiListModel {
            val size = parcel.readInt()
            val list = ArrayList<CustomPurchasableElementModel>(size)
            repeat(size) {
                list.add(CustomPurchasableElementModel.CREATOR.createFromParcel(parcel))
            }
            return CustomPurchasableElementApiListModel(list)
        }

        override fun newArray(size: Int): Array<CustomPurchasableElementApiListModel?> {
            return arrayOfNulls(size)
        }
    }
}
