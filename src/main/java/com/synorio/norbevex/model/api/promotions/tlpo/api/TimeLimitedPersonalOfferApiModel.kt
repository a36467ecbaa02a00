/*
 * Holds one time-limited personal offer and writes it into an Android Parcel by hand.
 * writeToParcel writes the fields in declaration order. Strings and longs go in directly, and each
 * nullable field goes in as an int presence flag followed by its value. The nested rewards object
 * writes itself into the same parcel. CREATOR.createFromParcel reads everything back in exactly
 * that order, so adding, removing or reordering a field means changing both sides together.
 */
package com.synorio.norbevex.model.api.promotions.tlpo.api

import android.os.Parcel
import android.os.Parcelable

data class TimeLimitedPersonalOfferApiModel(
    val campaignId: String = "",
    val storeItemId: String = "",
    val segment: String = "",
    val startDate: Long = 0,
    val availableTill: Long = 0,
    val icon: String = "",
    val popupBackground: String = "",
    val salePercentage: Int? = null,
    val rewards: TimeLimitedPersonalOfferRewardsApiModel? = null,
    val wasCoins: Int? = null,
    val id: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeLimitedPersonalOfferApiModel> {
            // The non-null assertions hold because writeToParcel only ever writes non-null
            // strings. A parcel from another writer that holds a null string would throw here.
            override fun createFromParcel(parcel: Parcel): TimeLimitedPersonalOfferApiModel =
                TimeLimitedPersonalOfferApiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else TimeLimitedPersonalOfferRewardsApiModel.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<TimeLimitedPersonalOfferApiModel?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignId)
        parcel.writeString(storeItemId)
        parcel.writeString(segment)
        parcel.writeLong(startDate)
        parcel.writeLong(availableTill)
        parcel.writeString(icon)
        parcel.writeString(popupBackground)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (salePercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(salePercentage)
        }
        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The rewards are written inline rather than as a nested Parcelable, which matches the
            // direct CREATOR.createFromParcel call on the read side.
            rewards.writeToParcel(parcel, flags)
        }
        if (wasCoins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wasCoins)
        }
        parcel.writeString(id)
    }
}
