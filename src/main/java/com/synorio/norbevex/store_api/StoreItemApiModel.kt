package com.synorio.norbevex.store_api

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.subscription.api.SubscriptionOfferType
import common.util.FormatUtils

data class StoreItemApiModel(
    val id: String = "",
    val name: String = "",
    val currency: String = "",
    val price: Float = 0f,
    val keys: Int = 0,
    val coins: Int = 0,
    val coinsOriginal: Int = 0,
    val color: String = "",
    val giftBoxesAmount: Int = 0,
    val giftBoxParams: GiftBoxParamsModel? = GiftBoxParamsModel(),
    val image: String = "",
    val checkoutBackImage: String = "",
    val checkoutItemImage: String = "",
    val checkoutTriangleImage: String = "",
    val discount: Int = 0,
    val onSale: Boolean = false,
    val pos: Int = 0,
    val skuAndroid: String = "",
    val skuSamsung: String = "",
    val isVisible: Boolean = false,
    val thumbnailType: Int = 0,
    val specialOfferType: Int = 0,
    val backgroundType: Int = 0,
    val background: String? = null,
    val subscriptionItemId: String? = null,
    var subscriptionOfferType: SubscriptionOfferType? = null,
    val isWebStoreRedirect: Boolean = false,
) : Parcelable {

    fun getFormattedPrice(): String {
        return FormatUtils.formatDecimal(price)
    }

    // Digits after the decimal point of the price, "00" if there are none
    val formattedCoins: String
        get() {
            // For a price of 12.5 this yields "5"; a price whose string has no dot yields "00".
            return price.toString().split(".").takeIf {
                it.size <= 2
            }?.getOrNull(1) ?: "00"
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItemApiModel> = StoreItemApiModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format read back by StoreItemApiModelCreator; adding, removing
     * or reordering a field means changing both in the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(currency)
        parcel.writeFloat(price)
        parcel.writeInt(keys)
        parcel.writeInt(coins)
        parcel.writeInt(coinsOriginal)
        parcel.writeString(color)
        parcel.writeInt(giftBoxesAmount)
        // A 0 or 1 flag is written before the nested model so the reader knows whether any gift
        // box bytes follow; without it a null value could not be told apart from field data.
        if (giftBoxParams == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            giftBoxParams.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        parcel.writeString(checkoutBackImage)
        parcel.writeString(checkoutItemImage)
        parcel.writeString(checkoutTriangleImage)
        parcel.writeInt(discount)
        // Booleans are stored as ints, 1 for true, and read back as any non-zero value meaning
        // true.
        parcel.writeInt(if (onSale) 1 else 0)
        parcel.writeInt(pos)
        parcel.writeString(skuAndroid)
        parcel.writeString(skuSamsung)
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(thumbnailType)
        parcel.writeInt(specialOfferType)
        parcel.writeInt(backgroundType)
        parcel.writeString(background)
        parcel.writeString(subscriptionItemId)
        parcel.writeParcelable(subscriptionOfferType, flags)
        parcel.writeInt(if (isWebStoreRedirect) 1 else 0)
    }

    /**
     * Exposed through CREATOR so the Android framework can rebuild instances from a Parcel.
     */
    class StoreItemApiModelCreator : Parcelable.Creator<StoreItemApiModel> {
        override fun createFromParcel(parcel: Parcel): StoreItemApiModel {
            // Positional arguments must follow the constructor order and the exact write order of
            // writeToParcel; the non-null reads fail with a NullPointerException if a null string
            // was written.
            return StoreItemApiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let {
                    // Reads the nested fields straight after the presence flag, matching the write
                    // that follows writing 1.
                    parcelableCreator<GiftBoxParamsModel>().createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<SubscriptionOfferType>(StoreItemApiModel::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<StoreItemApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
