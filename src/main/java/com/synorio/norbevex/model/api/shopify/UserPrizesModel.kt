/*
 * Holds a count, a total and a list of ReceivedPrizeApiModel items, parceling the list as a length
 * prefix followed by each item, which that item's CREATOR reads back in turn.
 */
package com.synorio.norbevex.model.api.shopify

import android.os.Parcel
import android.os.Parcelable

data class UserPrizesModel(
        val count: Int,
        val total: Int,
        val items: List<ReceivedPrizeApiModel>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeInt(total)
        // The size prefix tells createFromParcel how many items to read; without it the reader
        // could not tell where the list ends.
        out.writeInt(items.size)

        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPrizesModel> = object : Parcelable.Creator<UserPrizesModel> {
            override fun createFromParcel(parcel: Parcel): UserPrizesModel {
                val count = parcel.readInt()
                val total = parcel.readInt()
                val size = parcel.readInt()

                // Preallocates capacity for size; a size of 0 yields an empty list.
                val receivePrizes = ArrayList<ReceivedPrizeApiModel>(size)
                repeat(size) {
                    receivePrizes.add(ReceivedPrizeApiModel.CREATOR.createFromParcel(parcel))
                }
                return UserPrizesModel(count, total, receivePrizes)
            }

            override fun newArray(size: Int): Array<UserPrizesModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
