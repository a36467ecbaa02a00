/*
 * Holds a list of shipping store items and parcels it as a count followed by each item's inline
 * data.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ShippingStoreItemsApiModel(
    val items: List<ShippingStoreItemApiModel>
) : Parcelable {
    // The list is written as its size followed by each item's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingStoreItemsApiModel> = object : Parcelable.Creator<ShippingStoreItemsApiModel> {

            override fun createFromParcel(parcel: Parcel): ShippingStoreItemsApiModel {
                // The count comes first so the reader knows how many items to read; two items give
                // the Int 2 followed by item A's fields and then item B's fields.
                val size = parcel.readInt()
                // The capacity is set to the known count, and an empty list writes only 0 and
                // reads back an empty list.
                val list = ArrayList<ShippingStoreItemApiModel>(size)
                repeat(size) {
                    list.add(ShippingStoreItemApiModel.CREATOR.createFromParcel(parcel))
                }
                return ShippingStoreItemsApiModel(
                    items = list
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ShippingStoreItemsApiModel>(size)
        }
    }
}
