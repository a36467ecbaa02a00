/*
 * Holds one priced store item and moves it between Android components as a Parcel, writing id,
 * price and currency in a fixed order that the creator reads back in the same order.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

import common.util.FormatUtils

data class SimpleStoreItem(
    val id: String,
    val price: Float,
    val currency: String
) : Parcelable {

    /**
     * Computed on each read and never cached: the symbol looked up for currency is prefixed to the
     * decimal-formatted price.
     */
    val formattedPriceWithCurrency: String
        get() = FormatUtils.getCurrencySymbol(currency) + FormatUtils.formatDecimal(
            price
        )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeFloat(price)
        out.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleStoreItem> = object : Parcelable.Creator<SimpleStoreItem> {
            override fun createFromParcel(inParcel: Parcel): SimpleStoreItem {
                // Each !! throws if the string at that slot was written as null.
                return SimpleStoreItem(inParcel.readString()!!, inParcel.readFloat(), inParcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SimpleStoreItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
