/*
 * Holds a shipping order's id, total shipping cost and integer state, and flattens them to and
 * from an Android Parcel.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

data class ShippingOrderModel(
        val id: String,
        val shippingCostTotal: Float,
        val state: Int,
        ) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order (string, float, int) must match the reads in createFromParcel, because a
     * Parcel is read back by position and carries no field tags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeFloat(shippingCostTotal)
        out.writeInt(state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShippingOrderModel> {
            override fun createFromParcel(parcel: Parcel) =
                    ShippingOrderModel(
                            parcel.readString()!!,
                            parcel.readFloat(),
                            parcel.readInt()
                    )

            override fun newArray(size: Int): Array<ShippingOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
