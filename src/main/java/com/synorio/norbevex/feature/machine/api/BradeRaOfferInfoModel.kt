/*
 * Holds an offer's reward range, currency, price and store item id, and makes it Parcelable;
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.synorio.norbevex.feature.machine.api

import android.os.Parcel
import android.os.Parcelable
import common.util.FormatUtils

data class BradeRaOfferInfoModel(
    val maxReward: Int,
    val minReward: Int,
    val currency: String,
    val price: Float,
    val storeItemId: String,
) : Parcelable {
    /**
     * Worked out on each access, neither stored nor parcelled; it joins the symbol FormatUtils
     * gives for currency with the formatted price.
     */
    val priceFormatted: String get() = FormatUtils.getCurrencySymbol(currency) + FormatUtils.formatDecimal(price)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BradeRaOfferInfoModel> {
            // Reads fields in the order writeToParcel writes them; the !! calls throw if currency
            // or storeItemId came back null.
            override fun createFromParcel(parcel: Parcel) = BradeRaOfferInfoModel(
                maxReward = parcel.readInt(),
                minReward = parcel.readInt(),
                currency = parcel.readString()!!,
                price = parcel.readFloat(),
                storeItemId = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<BradeRaOfferInfoModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxReward)
        parcel.writeInt(minReward)
        parcel.writeString(currency)
        parcel.writeFloat(price)
        parcel.writeString(storeItemId)
    }
}
