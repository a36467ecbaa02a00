/*
 * Holds one store offer and lets it cross Android component boundaries as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, with a 1/0 presence
 * flag in front of the optional gift box params. The formatting getters split price into its whole
 * and fractional parts for display.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.saga.api.model.GiftBoxParamsModel
import common.util.formatDecimal
import common.util.getCurrencySymbol

data class StoreItemModel (
    val id: String = "",
    val name: String = "",
    val currency: String = "",
    val price: Float = 0F,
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
    val backgroundType: Int = 0
) : Parcelable {

    /**
     * Reads must match writeToParcel field for field, so any field added, removed or reordered
     * must change both places together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }
            ?.let { GiftBoxParamsModel.CREATOR.createFromParcel(parcel) },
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
        parcel.readInt()
    )

    val formattedCoins: String
        get(): String {
            // Returns the digits after the dot of the float's string form. For example, 4.99F
            // gives "4.99", then ["4","99"], then "99"; 5F gives "5.0", so the result is "0", not
            // "00".
            val dollarsSplit = price.toString().split(".")
            dollarsSplit.takeIf { it.size <= 2 }?.drop(1)?.let { return it[0] }
            return "00"
        }

    val formattedDollars: String
        get(): String {
            val currencySymbol = getCurrencySymbol(currency)
            val dollarsSplit = price.toString().split(".")
            // Keeps the part before the dot and prefixes the symbol that getCurrencySymbol returns
            // for currency; 4.99F gives that symbol plus "4".
            dollarsSplit.takeIf { it.size <= 2 }?.dropLast(1)?.let { return currencySymbol + it[0] }
            return currencySymbol + "0"
        }

    val formattedPrice: String
        get(): String = formatDecimal(price)

    /**
     * color is stored without the leading '#', which is added here for hex colour parsing.
     */
    val formattedColor: String get() = "#$color"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            writeString(id)
            writeString(name)
            writeString(currency)
            writeFloat(price)
            writeInt(coins)
            writeInt(coinsOriginal)
            writeString(color)
            writeInt(giftBoxesAmount)
            if (giftBoxParams != null) {
                writeInt(1)
                giftBoxParams.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            writeString(image)
            writeString(checkoutBackImage)
            writeString(checkoutItemImage)
            writeString(checkoutTriangleImage)
            writeInt(discount)
            // Booleans go out as 1/0 ints because the constructor reads them back with != 0.
            writeInt(if (onSale) 1 else 0)
            writeInt(pos)
            writeString(skuAndroid)
            writeString(skuSamsung)
            writeInt(if (isVisible) 1 else 0)
            writeInt(thumbnailType)
            writeInt(specialOfferType)
            writeInt(backgroundType)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreItemModel> = object : Parcelable.Creator<StoreItemModel> {
            override fun createFromParcel(parcel: Parcel): StoreItemModel {
                return StoreItemModel(parcel)
            }

            override fun newArray(size: Int): Array<StoreItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
