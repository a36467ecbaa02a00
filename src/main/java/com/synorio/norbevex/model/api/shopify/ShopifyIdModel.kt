/*
 * Wraps a single LocalizedShopifyIdModel named default and makes the wrapper Parcelable by handing
 * both writing and reading to that inner model.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

class ShopifyIdModel(val default: LocalizedShopifyIdModel) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Adds no bytes of its own, so the parcel layout is exactly that of the inner model.
        default.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopifyIdModel> {
            override fun createFromParcel(parcel: Parcel) =
                    ShopifyIdModel(LocalizedShopifyIdModel.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<ShopifyIdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
