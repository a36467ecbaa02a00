/*
 * Carries one page of prizes, its offset, limit and items, through Parcels, handing each item to
 * LobbyPrizeApiModel's own parcel code. The item list is stored as a count followed by the items,
 * so the reader knows how many to take.
 */
package com.synorio.norbevex.model.api.game

import android.os.Parcel
import android.os.Parcelable

data class LobbyPrizeArrayApiModel(
    val offset: Int,
    val limit: Int,
    val items: List<LobbyPrizeApiModel> = listOf(),
) : Parcelable {

    class Creator : Parcelable.Creator<LobbyPrizeArrayApiModel> {
        override fun createFromParcel(source: Parcel): LobbyPrizeArrayApiModel {
            val offset = source.readInt()
            val limit = source.readInt()
            // The count written by writeToParcel drives the loop; with 0 the list stays empty.
            // Each item is read back in its original order and consumes exactly what its own
            // writeToParcel wrote.
            val size = source.readInt()
            val list = ArrayList<LobbyPrizeApiModel>(size)
            var i = 0
            while (i != size) {
                list.add(LobbyPrizeApiModel.CREATOR.createFromParcel(source))
                i++
            }
            return LobbyPrizeArrayApiModel(
                offset,
                limit,
                list,
            )
        }

        override fun newArray(size: Int): Array<LobbyPrizeArrayApiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyPrizeArrayApiModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.offset)
        dest.writeInt(this.limit)
        // Item count followed by each item.
        dest.writeInt(this.items.size)
        for (item in this.items) {
            item.writeToParcel(dest, flags)
        }
    }
}
