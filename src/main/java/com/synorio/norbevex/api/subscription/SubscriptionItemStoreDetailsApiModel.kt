/*
 * Holds a store item's id, price and currency, and puts them into a Parcel as a string, a float
 * and a string in that order.
 */
package com.synorio.norbevex.api.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionItemStoreDetailsApiModel(
    val id: String,
    val price: Float,
    val currency: String,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubscriptionItemStoreDetailsApiModel> {
            override fun createFromParcel(source: Parcel): SubscriptionItemStoreDetailsApiModel {
                return SubscriptionItemStoreDetailsApiModel(
                    source.readString()!!,
                    source.readFloat(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SubscriptionItemStoreDetailsApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // Price travels as a float, matching readFloat in createFromParcel.
        dest.writeFloat(price)
        dest.writeString(currency)
    }
}
