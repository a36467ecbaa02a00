/*
 * Carries the id of the freebie shop item to purchase and parcels it as a single string.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class FreebieShopPurchaseItemRequest(
    val itemId: String
) : Parcelable {
    /**
     * Reads the id back with !!, so a null string in the parcel throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<FreebieShopPurchaseItemRequest> {
        override fun createFromParcel(parcel: Parcel): FreebieShopPurchaseItemRequest {
            return FreebieShopPurchaseItemRequest(parcel)
        }

        override fun newArray(size: Int): Array<FreebieShopPurchaseItemRequest?> {
            return arrayOfNulls(size)
        }
    }
}
