/*
 * Carries one skin reward's id and icon, parceled as two strings with id first. GiftBoxApiModel
 * writes and reads one of these for each element of its skins list.
 */
package com.synorio.norbevex.model.api.giftbox

import android.os.Parcel
import android.os.Parcelable

data class GiftBoxSkinRewardApiModel(
    val id: String,
    val icon: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftBoxSkinRewardApiModel> =
            object : Parcelable.Creator<GiftBoxSkinRewardApiModel> {
                override fun createFromParcel(parcel: Parcel): GiftBoxSkinRewardApiModel {
                    // The first string read is id and the second is icon, matching writeToParcel.
                    // Each !! throws if a null string is read.
                    return GiftBoxSkinRewardApiModel(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GiftBoxSkinRewardApiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
