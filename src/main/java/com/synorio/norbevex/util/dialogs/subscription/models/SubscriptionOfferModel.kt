/*
 * Carries one subscription offer as a Parcelable value, built from the API model with the price
 * preformatted for display and the numeric type mapped to an enum. writeToParcel and
 * CREATOR.createFromParcel must write and read the six fields in the same order, or the values
 * land in the wrong fields.
 */
package com.synorio.norbevex.util.dialogs.subscription.models

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.api.subscription.SubscriptionItemApiModel
import com.synorio.norbevex.saga.store.models.SubscriptionOfferType
import common.util.FormatUtils

data class SubscriptionOfferModel(
        val subscriptionOfferId: String,
        val storeItemId: String,
        val currency: String,
        val formattedPrice: String,
        val rewardCoins: Int,
        val type: SubscriptionOfferType,
) : Parcelable {

    /**
     * Copies the ids, currency and coin reward straight from the API model; only the price and
     * type are transformed.
     */
    constructor(apiModel: SubscriptionItemApiModel) : this(
            subscriptionOfferId = apiModel.id,
            storeItemId = apiModel.storeItem.id,
            currency = apiModel.storeItem.currency,
            formattedPrice = FormatUtils.formatDecimal(apiModel.storeItem.price),
            rewardCoins = apiModel.rewards.coins,
            // Any value other than 0 falls back to one-week delivery.
            type = when (apiModel.type) {
                0 -> SubscriptionOfferType.SUBSCRIPTION
                else -> SubscriptionOfferType.ONE_WEEK_DELIVERY
            },
    )

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionOfferId)
        parcel.writeString(storeItemId)
        parcel.writeString(currency)
        parcel.writeString(formattedPrice)
        parcel.writeInt(rewardCoins)
        parcel.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionOfferModel> {

            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws a NullPointerException rather than yielding a partial model.
            override fun createFromParcel(parcel: Parcel) = SubscriptionOfferModel(
                    subscriptionOfferId = parcel.readString()!!,
                    storeItemId = parcel.readString()!!,
                    currency = parcel.readString()!!,
                    formattedPrice = parcel.readString()!!,
                    rewardCoins = parcel.readInt(),
                    type = parcel.readParcelable<SubscriptionOfferType>(SubscriptionOfferModel::class.java.classLoader)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionOfferModel>(size)
        }
    }

}
