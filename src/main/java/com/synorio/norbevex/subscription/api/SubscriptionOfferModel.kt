/*
 * Holds one subscription offer, built from SubscriptionItemApiModel by lifting its store item and
 * reward fields into flat properties, and formats its price and coins through FormatUtils. It is
 * Parcelable: writeToParcel writes the three strings, the float price, the int coins and then the
 * type, and CREATOR reads them back in that same order.
 */
package com.synorio.norbevex.subscription.api

import android.os.Parcel
import android.os.Parcelable
import common.util.FormatUtils

data class SubscriptionOfferModel(
    val subscriptionOfferId: String,
    val storeItemId: String,
    val currency: String,
    val price: Float,
    val rewardCoins: Int,
    val type: SubscriptionOfferType
) : Parcelable {
    /**
     * Maps the integer type code, where 0 becomes SUBSCRIPTION and 1 becomes ONE_WEEK_DELIVERY;
     * the enum's own string values play no part here.
     */
    constructor(apiModel: SubscriptionItemApiModel) : this(
        subscriptionOfferId = apiModel.id,
        storeItemId = apiModel.storeItem.id,
        currency = apiModel.storeItem.currency,
        price = apiModel.storeItem.price,
        rewardCoins = apiModel.rewards.coins,
        // Unknown values fall back to ONE_WEEK_DELIVERY
        type = when (apiModel.type) {
            0 -> SubscriptionOfferType.SUBSCRIPTION
            1 -> SubscriptionOfferType.ONE_WEEK_DELIVERY
            else -> SubscriptionOfferType.ONE_WEEK_DELIVERY
        }
    )

    /**
     * Builds on formattedPrice rather than the raw Float, so the decimal text and the currency
     * layout both come from FormatUtils.
     */
    val priceWithCurrency: String
        get() = FormatUtils.formatPrice(currency, formattedPrice)

    val formattedPrice: String
        get() = FormatUtils.formatDecimal(price)

    val coinsRewardFormatted: String
        get() = FormatUtils.formatThousands(rewardCoins)

    companion object CREATOR : Parcelable.Creator<SubscriptionOfferModel> {
        
        override fun createFromParcel(parcel: Parcel): SubscriptionOfferModel {
            // The argument order must match the write order in writeToParcel, and each !! throws
            // if a string slot was written as null.
            return SubscriptionOfferModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                SubscriptionOfferType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionOfferModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(storeItemId)
        parcel.writeString(currency)
        parcel.writeFloat(price)
        parcel.writeInt(rewardCoins)
        // Delegates to the enum, which writes its name; CREATOR turns that name back into the
        // entry with valueOf.
        type.writeToParcel(parcel, flags)
    }
}
