/*
 * A store item record with price-display helpers, hand-written Parcelable support and two
 * copy-based updaters. The private parcel constructor reads values in exactly the order
 * writeToParcel writes them, so any field added, removed or reordered must change in both places.
 * CREATOR hands Android's unparceling to that constructor. The extension functions return new
 * copies with a few fields replaced from promotion models.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.promotions.JalmeMexItemStoreApiModel
import com.synorio.norbevex.model.api.promotions.TimeLimitedPersonalOfferModel
import com.synorio.norbevex.saga.store.models.SubscriptionOfferType
import com.synorio.norbevex.store_api.GiftBoxParamsModel
import common.util.formatDecimal
import kotlinx.parcelize.parcelableCreator

data class StoreItemApiModel(
    val id: String = "",
    val name: String = "",
    val currency: String = "",
    val price: Float = 0f,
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
) : Parcelable {

    /**
     * Recomputed from price through formatDecimal on every read; nothing is cached.
     */
    val formattedPrice: String
        get() = formatDecimal(price)

    // Digits after the decimal point of the price, "00" when the price can't be split that way
    val formattedCoins: String
        get() = price.toString().split(".").takeIf { it.size <= 2 }
            ?.drop(1)?.get(0) ?: "00"

    /**
     * Positional reads that mirror writeToParcel. Non-null strings use !! because the writer only
     * ever stores non-null values for them, while background and subscriptionItemId may come back
     * null. Booleans come back as any non-zero int, and giftBoxParams is read only when its
     * preceding marker int is non-zero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }
            ?.run { parcelableCreator<GiftBoxParamsModel>().createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(), parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(
            StoreItemApiModel::class.java.classLoader
        )
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as 1 or 0, and all other values are written in the fixed order the
     * parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(name)
        writeString(currency)
        writeFloat(price)
        writeInt(coins)
        writeInt(coinsOriginal)
        writeString(color)
        writeInt(giftBoxesAmount)
        // The marker int tells the reader whether nested gift box data follows; without it the
        // reader could not tell a null apart from the following fields.
        if (giftBoxParams == null) {
            writeInt(0)
        } else {
            writeInt(1)
            giftBoxParams.writeToParcel(this, flags)
        }
        writeString(image)
        writeString(checkoutBackImage)
        writeString(checkoutItemImage)
        writeString(checkoutTriangleImage)
        writeInt(discount)
        writeInt(if (onSale) 1 else 0)
        writeInt(pos)
        writeString(skuAndroid)
        writeString(skuSamsung)
        writeInt(if (isVisible) 1 else 0)
        writeInt(thumbnailType)
        writeInt(specialOfferType)
        writeInt(backgroundType)
        writeString(background)
        writeString(subscriptionItemId)
        // writeParcelable also records the class, so readParcelable needs this class's class
        // loader to rebuild the value, or null.
        writeParcelable(subscriptionOfferType, flags)
    }

    /**
     * Android looks up the static CREATOR field to rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<StoreItemApiModel> {
        override fun createFromParcel(parcel: Parcel): StoreItemApiModel {
            return StoreItemApiModel(parcel)
        }

        override fun newArray(size: Int): Array<StoreItemApiModel?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Returns a new item whose currency and price come from the promotion model, with every other
 * field kept.
 */
fun StoreItemApiModel.updateFromJalmeMexStoreModel(
    jalmeMexItemStoreModel: JalmeMexItemStoreApiModel
): StoreItemApiModel {
    return copy(
        currency = jalmeMexItemStoreModel.currency,
        price = jalmeMexItemStoreModel.price
    )
}

/**
 * Only coins is replaced, so coinsOriginal keeps the value it had before the offer.
 */
fun StoreItemApiModel.updateFromTimeLimitedPersonalOfferModel(
    timeLimitedPersonalOfferModel: TimeLimitedPersonalOfferModel
): StoreItemApiModel {
    return copy(
        coins = timeLimitedPersonalOfferModel.coins
    )
}
