/*
 * Pairs a cost and a numeric id with a URL and makes the trio Parcelable. It writes a double, a
 * long and a string in that order, and Creator reads them back in the same order.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

data class LocalizedShopifyIdModel(
        val cost: Double = 0.0,
        val shopifyId: Long = 0L,
        val url: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(cost)
        parcel.writeLong(shopifyId)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocalizedShopifyIdModel> {
        override fun createFromParcel(parcel: Parcel): LocalizedShopifyIdModel {
            return LocalizedShopifyIdModel(
                    parcel.readDouble(),
                    parcel.readLong(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocalizedShopifyIdModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalizedShopifyIdModel> = Creator()
    }

}
