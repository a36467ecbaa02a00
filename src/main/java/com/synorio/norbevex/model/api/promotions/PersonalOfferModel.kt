/*
 * Holds a personal offer's store item pricing together with a background URL and moves it through
 * Android parcels. The from factory copies the store item's fields. writeToParcel and the parcel
 * constructor use the same seven-field order.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.store_api.StoreItemApiModel

class PersonalOfferModel(
    val storeItemId: String,
    val coins: Int,
    val coinsOriginal: Int,
    val currency: String,
    val onSale: Boolean,

    val formattedPrice: String,
    val backgroundUrl: String
) : Parcelable {

    /**
     * Reads the fields in writeToParcel's order: the id, two coin counts, the currency, the sale
     * flag as an int where non-zero means true, the formatted price and the background URL. Any
     * null string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeItemId)
        parcel.writeInt(coins)
        parcel.writeInt(coinsOriginal)
        parcel.writeString(currency)
        parcel.writeInt(if (onSale) 1 else 0)

        parcel.writeString(formattedPrice)
        parcel.writeString(backgroundUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalOfferModel> = object : Parcelable.Creator<PersonalOfferModel> {
            override fun createFromParcel(parcel: Parcel): PersonalOfferModel {
                return PersonalOfferModel(parcel)
            }

            override fun newArray(size: Int): Array<PersonalOfferModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds the offer from a store item, taking its id, coin counts, currency, sale flag and
         * formatted price, and adds the background URL passed in separately.
         */
        fun from(
            storeItem: StoreItemApiModel,
            backgroundUrl: String
        ): PersonalOfferModel {
            return PersonalOfferModel(
                storeItem.id,
                storeItem.coins,
                storeItem.coinsOriginal,
                storeItem.currency,
                storeItem.onSale,

                storeItem.formattedPrice,
                backgroundUrl
            )
        }
    }
}
