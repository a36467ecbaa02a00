/*
 * Holds the fields of an order request paid with a Google Pay token and lets Android copy it
 * through a Parcel. The secondary constructor and writeToParcel must agree on field order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.synorio.norbevex.purchase.google_pay.fenvivia.api.model

import android.os.Parcel
import android.os.Parcelable

data class CreateOrderWithGPayRequest(

    val itemId: String? = null,

    val subscriptionOfferId: String? = null,

    val shippingId: String,

    val walletType: String = "GOOGLE_PAY",

    val encodedPaymentToken: String,

    val purchasePoint: String? = null

    ) : Parcelable {
    /**
     * Reads strings in the exact order writeToParcel writes them; the three non-null fields use
     * !!, so a parcel holding null in any of those slots throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(shippingId)
        parcel.writeString(walletType)
        parcel.writeString(encodedPaymentToken)
        parcel.writeString(purchasePoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderWithGPayRequest> {
        override fun createFromParcel(parcel: Parcel): CreateOrderWithGPayRequest {
            return CreateOrderWithGPayRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderWithGPayRequest?> {
            return arrayOfNulls(size)
        }
    }
}
