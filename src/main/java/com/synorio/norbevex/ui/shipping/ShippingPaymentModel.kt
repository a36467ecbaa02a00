/*
 * Holds the payment details of a shipping order and writes them to a Parcel field by field; the
 * nested creator reads them back in that same order to rebuild an equal instance.
 */
package com.synorio.norbevex.ui.shipping

import android.os.Parcel
import android.os.Parcelable

data class ShippingPaymentModel(
    val shippingOrderId: String,
    val shippingCostTotal: Float,
    val keyPrizesShippingCost: Float,
    val shippingPrizesAmount: Int,
    val storeItemId: String?,
    val subscriptionOfferId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // These writes must stay in the exact order of the reads in createFromParcel; the two
        // floats sit side by side, so swapping them would go unnoticed at runtime.
        out.writeString(shippingOrderId)
        out.writeFloat(shippingCostTotal)
        out.writeFloat(keyPrizesShippingCost)
        out.writeInt(shippingPrizesAmount)
        // Both trailing IDs may be null, and readString hands null back for them.
        out.writeString(storeItemId)
        out.writeString(subscriptionOfferId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingPaymentModel> = ShippingPaymentModelCreator()
    }

    class ShippingPaymentModelCreator : Parcelable.Creator<ShippingPaymentModel> {
        override fun createFromParcel(parcel: Parcel): ShippingPaymentModel {
            return ShippingPaymentModel(
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShippingPaymentModel?> {
            return arrayOfNulls(size)
        }
    }

}
