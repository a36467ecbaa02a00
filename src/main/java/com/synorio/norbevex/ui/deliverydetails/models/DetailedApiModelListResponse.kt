/*
 * Wraps the Items list of a detailed address response and parcels it with the same flag, size,
 * items layout as the plain address list. Its elements are DetailedAddressApiModel, and each one
 * writes its twelve strings inline. The reader in CREATOR mirrors that order exactly.
 */
package com.synorio.norbevex.ui.deliverydetails.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonField

data class DetailedApiModelListResponse(
    @field:JsonField("Items") val items: List<DetailedAddressApiModel>?
) : Parcelable {

    // Layout: presence flag (0 = null list), then size, then each item.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many records to take. With
            // size 2, createFromParcel runs twice and reads 24 strings.
            parcel.writeInt(items.size)
            for (model in items) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailedApiModelListResponse> {
        override fun createFromParcel(parcel: Parcel): DetailedApiModelListResponse {
            val list: ArrayList<DetailedAddressApiModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(DetailedAddressApiModel.CREATOR.createFromParcel(parcel))
                }
            }
            return DetailedApiModelListResponse(list)
        }

        override fun newArray(size: Int): Array<DetailedApiModelListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
