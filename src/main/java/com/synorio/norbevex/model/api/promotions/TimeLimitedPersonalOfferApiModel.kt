/*
 * Holds a time-limited personal offer: campaign and store item ids, a coin amount, a segment, a
 * validity window, and icon and popup background strings. Every field defaults to an empty string
 * or zero. writeToParcel and CREATOR copy the fields one by one in a single fixed order.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class TimeLimitedPersonalOfferApiModel(
    val campaignId: String = "",
    val storeItemId: String = "",
    val coinsAmount: Int = 0,
    val segment: String = "",
    val startDate: Long = 0L,
    val availableTill: Long = 0L,
    val icon: String = "",
    val popupBackground: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Written as string, string, int, string, long, long, string, string. createFromParcel
            // must read the same types in this order, or values land in the wrong fields.
            writeString(campaignId)
            writeString(storeItemId)
            writeInt(coinsAmount)
            writeString(segment)
            writeLong(startDate)
            writeLong(availableTill)
            writeString(icon)
            writeString(popupBackground)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeLimitedPersonalOfferApiModel> =
            object : Parcelable.Creator<TimeLimitedPersonalOfferApiModel> {
                override fun createFromParcel(source: Parcel) = source.run {
                    // The string casts rely on writeToParcel writing only non-null strings, which
                    // the non-nullable fields ensure.
                    TimeLimitedPersonalOfferApiModel( // Order is important
                        readString() as String,
                        readString() as String,
                        readInt(),
                        readString() as String,
                        readLong(),
                        readLong(),
                        readString() as String,
                        readString() as String
                    )
                }

                override fun newArray(size: Int): Array<TimeLimitedPersonalOfferApiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
