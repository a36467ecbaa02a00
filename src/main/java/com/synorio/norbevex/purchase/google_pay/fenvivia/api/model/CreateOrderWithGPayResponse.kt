/*
 * Holds an order response with nullable balance, redirect URL, type and order id, and lets Android
 * copy it through a Parcel. writeToParcel and the Parcel constructor must keep the same sequence
 * of ints and strings, and CREATOR rebuilds instances from it.
 */
package com.synorio.norbevex.purchase.google_pay.fenvivia.api.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderWithGPayResponse(

    val balance: Int?,

    val redirectUrl: String?,

    val type: Int?,

    val orderId: String?

) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null int writes only the flag 0, so the reader skips the value; a balance of 5 writes
        // 1 then 5, which the constructor reads back as 5.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        }
        parcel.writeString(redirectUrl)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderWithGPayResponse> {
        override fun createFromParcel(parcel: Parcel): CreateOrderWithGPayResponse {
            return CreateOrderWithGPayResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderWithGPayResponse?> {
            return arrayOfNulls(size)
        }
    }
}
