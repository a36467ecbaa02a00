/*
 * Carries an expedited-shipping order's id, total shipping cost and integer state, and writes it
 * to and rebuilds it from an Android Parcel through writeToParcel and CREATOR.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

data class ExpediteShippingOrderModel(
        val id: String,
        val shippingCostTotal: Float,
        val state: Int,
) : Parcelable {
    /**
     * The field order here (String, Float, Int) must match createFromParcel, which reads by
     * position rather than by name.
     */
    override fun writeToParcel(out: Parcel, withFlags: Int) {
        out.writeString(id)
        out.writeFloat(shippingCostTotal)
        out.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpediteShippingOrderModel> = object : Parcelable.Creator<ExpediteShippingOrderModel> {
            // readString()!! throws if the id slot holds null, and writeToParcel never writes one
            // because id is a non-null String.
            override fun createFromParcel(parcel: Parcel): ExpediteShippingOrderModel {
                return ExpediteShippingOrderModel(
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<ExpediteShippingOrderModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
