/*
 * Holds a collection promotion's start time, end time and icon, and implements Parcelable by hand.
 * A Parcel is read back by position, so writeToParcel and CREATOR must keep the same field order
 * and types.
 */
package com.synorio.norbevex.model.api.promotions

import android.os.Parcel
import android.os.Parcelable

data class CollectionPromoApiModel(
    val startDate: Long = 0L,
    val availableTill: Long = 0L,
    val icon: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Written as long, long, string, which createFromParcel reads back in exactly this
            // sequence.
            writeLong(startDate)
            writeLong(availableTill)
            writeString(icon)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionPromoApiModel> =
            object : Parcelable.Creator<CollectionPromoApiModel> {
                override fun createFromParcel(source: Parcel) = source.run {
                    // The non-null cast on icon holds because writeToParcel writes the
                    // non-nullable icon field on every call.
                    CollectionPromoApiModel( // Order is important
                        readLong(), // startDate
                        readLong(), // availableTill
                        readString() as String // icon
                    )
                }

                override fun newArray(size: Int): Array<CollectionPromoApiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
