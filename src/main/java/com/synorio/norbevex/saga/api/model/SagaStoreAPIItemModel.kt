/*
 * Holds one store entry as an immutable value and lets it cross Android process or component
 * boundaries as a Parcel. writeToParcel flattens the fields in one fixed sequence, and CREATOR
 * rebuilds an instance by reading that same sequence back, so the two must stay in step. The
 * optional nested gift box params travel behind a presence marker, and their encoding is handed to
 * that type's own parceling. A display price string is derived on demand from the numeric price.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import formatting.PriceFormatter

@Keep
data class SagaStoreAPIItemModel(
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

    val gems: Int = 0,

    val background: String? = null

) : Parcelable {

    /**
     * Recomputed from price on every access and never stored, so it is not part of the parcel.
     */
    val formattedPrice: String
        get() = PriceFormatter.formatPrice(price)

    override fun describeContents(): Int = 0

    /**
     * Slot order here is the wire format: any added, removed or reordered field must be mirrored
     * in createFromParcel, or every later value is read from the wrong slot.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(name)
            writeString(currency)
            writeFloat(price)
            writeInt(coins)
            writeInt(coinsOriginal)
            writeString(color)
            writeInt(giftBoxesAmount)
            // Writes 0 for absent params, or 1 followed by the nested record, so the reader knows
            // whether to decode one.
            if (giftBoxParams == null) {
                writeInt(0)
            } else {
                writeInt(1)
                giftBoxParams.writeToParcel(out, flags)
            }
            writeString(image)
            writeString(checkoutBackImage)
            writeString(checkoutItemImage)
            writeString(checkoutTriangleImage)
            writeInt(discount)
            // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (onSale) 1 else 0)
            writeInt(pos)
            writeString(skuAndroid)
            writeString(skuSamsung)
            writeInt(if (isVisible) 1 else 0)
            writeInt(thumbnailType)
            writeInt(specialOfferType)
            writeInt(backgroundType)
            writeInt(gems)
            writeString(background)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaStoreAPIItemModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Every argument is passed, so constructor defaults never apply here, and each !!
                // read throws NullPointerException if a non-null string slot holds null.
                SagaStoreAPIItemModel(
                    id = readString()!!,
                    name = readString()!!,
                    currency = readString()!!,
                    price = readFloat(),
                    coins = readInt(),
                    coinsOriginal = readInt(),
                    color = readString()!!,
                    giftBoxesAmount = readInt(),
                    giftBoxParams = if (readInt() == 0) null else GiftBoxParamsModel.CREATOR.createFromParcel(this),
                    image = readString()!!,
                    checkoutBackImage = readString()!!,
                    checkoutItemImage = readString()!!,
                    checkoutTriangleImage = readString()!!,
                    discount = readInt(),
                    onSale = readInt() != 0,
                    pos = readInt(),
                    skuAndroid = readString()!!,
                    skuSamsung = readString()!!,
                    isVisible = readInt() != 0,
                    thumbnailType = readInt(),
                    specialOfferType = readInt(),
                    backgroundType = readInt(),
                    gems = readInt(),
                    background = readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SagaStoreAPIItemModel>(size)
        }
    }
}
