/*
 * Wraps the Items list of an address search response so it can be parcelled. Each element is
 * written and read by AddressApiModel's own methods, so the element layout is kept in one place.
 * CREATOR.createFromParcel must read in the same flag, size, items order that writeToParcel
 * writes. A null list and an empty list stay distinct: flag 0, versus flag 1 with size 0.
 */
package com.synorio.norbevex.ui.deliverydetails.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField

data class AddressApiModelListResponse(
    @field:JsonField("Items") val items: List<AddressApiModel>?
) : Parcelable {

    // Layout: presence flag (0 = null list), then size, then each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (model in items) {
                // Each item writes its four strings inline with no separator, so the reader must
                // take exactly four strings per item.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressApiModelListResponse> {
        override fun createFromParcel(parcel: Parcel): AddressApiModelListResponse {
            val list: ArrayList<AddressApiModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the written size; with size 3, the loop reads three items
                // one after another.
                list = ArrayList(size)
                repeat(size) {
                    list.add(AddressApiModel.CREATOR.createFromParcel(parcel))
                }
            }
            return AddressApiModelListResponse(list)
        }

        override fun newArray(size: Int): Array<AddressApiModelListResponse?> {
            return arrayOfNulls(size)
        }
    }


}
