/*
 * Carries one prize reward's id, image and name, and parcels them as three strings in that order.
 * The CREATOR reads them back in the same order. GiftBoxApiModel calls both methods for each
 * element of its prizes list.
 */
package com.synorio.norbevex.model.api.giftbox

import android.os.Parcel
import android.os.Parcelable

data class GiftBoxPrizeRewardApiModel(
    val id: String,
    val image: String,
    val name: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxPrizeRewardApiModel> =
            object : Parcelable.Creator<GiftBoxPrizeRewardApiModel> {
                override fun createFromParcel(parcel: Parcel): GiftBoxPrizeRewardApiModel {
                    // The three reads run left to right as id, image and name. Each !! turns a
                    // null read into a NullPointerException.
                    return GiftBoxPrizeRewardApiModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<GiftBoxPrizeRewardApiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
