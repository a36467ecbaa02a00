/*
 * Describes a purchasable store item by ID, currency and price, parcelled in that order.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class StoreItem(
    val id: String,
    val currency: String,
    val price: Float
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(currency)
        // The price travels as a 32-bit Float, matching the readFloat in CREATOR.
        writeFloat(price)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItem> = object : Parcelable.Creator<StoreItem> {

            // The fields are read in the same order writeToParcel wrote them; the !! throws if
            // either string reads back as null.
            override fun createFromParcel(parcel: Parcel) = StoreItem(
                id = parcel.readString()!!,
                currency = parcel.readString()!!,
                price = parcel.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<StoreItem>(size)
        }
    }
}
