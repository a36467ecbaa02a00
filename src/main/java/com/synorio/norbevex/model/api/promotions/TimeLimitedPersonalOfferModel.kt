/*
 * Holds a personal coin offer built from a store item plus optional promotion data, and moves it
 * through Android Parcels. from fills the fields, while writeToParcel and CREATOR must use the
 * same field order and types so a written offer reads back as it was.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.store.StoreItemApiModel

class TimeLimitedPersonalOfferModel(
        val segment: String,
        val campaignId: String,
        val storeItemId: String,
        val coins: Int,
        val currency: String,
        val formattedPrice: String,
        val backgroundUrl: String,
        val availableTill: Long = 0,
) : Parcelable {
    /**
     * Writes the eight fields in constructor order, and createFromParcel reads them back by
     * position, so adding or reordering a field here needs the same change there.
     */
    override fun writeToParcel(out: Parcel, withFlags: Int) {
        out.writeString(segment)
        out.writeString(campaignId)
        out.writeString(storeItemId)
        out.writeInt(coins)
        out.writeString(currency)
        out.writeString(formattedPrice)
        out.writeString(backgroundUrl)
        out.writeLong(availableTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The store item supplies the id, currency and price. The promotion fields fall back to
         * empty strings and 0 when apiModel is null, so such an offer has availableTill 0, and
         * isActive reports it inactive whenever the current time is 0 or more.
         */
        fun from(storeItem: StoreItemApiModel, apiModel: TimeLimitedPersonalOfferApiModel?) =
                TimeLimitedPersonalOfferModel(
                        apiModel?.segment ?: "",
                        apiModel?.campaignId ?: "",
                        storeItem.id,
                        apiModel?.coinsAmount ?: 0,
                        storeItem.currency,
                        storeItem.formattedPrice,
                        apiModel?.popupBackground ?: "",
                        apiModel?.availableTill ?: 0)

        @JvmField
        val CREATOR: Parcelable.Creator<TimeLimitedPersonalOfferModel> = object : Parcelable.Creator<TimeLimitedPersonalOfferModel> {
            override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOfferModel {
                // The !! checks hold because writeToParcel writes only non-null Kotlin Strings.
                return TimeLimitedPersonalOfferModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<TimeLimitedPersonalOfferModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
