/*
 * Lists the shipping tiers, each with a numeric value, a text key and a Gson JSON name, and
 * parcels them by constant name.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class ShippingMethod(val value: Int, val titleKey: String): Parcelable {
    @SerializedName("0") STANDARD(0, "shipping_standard_title"),
    @SerializedName("1") PREMIUM(1, "shipping_premium_title"),
    @SerializedName("2") EXPEDITE(2, "shipping_expedite_title");

    /**
     * Only the constant name is written, and value and titleKey come back from the enum itself.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingMethod> =
            object : Parcelable.Creator<ShippingMethod> {

                override fun newArray(size: Int): Array<ShippingMethod?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): ShippingMethod {
                    // valueOf throws IllegalArgumentException if the name matches no constant.
                    return valueOf(parcel.readString()!!)
                }
            }
    }
}
