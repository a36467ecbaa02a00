/*
 * Parcelable holder for a coin count plus a list of promotion models, written as the count, then
 * the list size, then each item's own parcel form.
 */
package com.synorio.norbevex.ui.store.fragment.adapter

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class BonusArrayModel(
    val coinsToAdd: Int,
    val items: ArrayList<BonusItem.PromotionModel>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coinsToAdd)
        // The size goes in before the items so createFromParcel knows how many to read back, and
        // the read order must match this write order exactly.
        parcel.writeInt(items.size)

        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusArrayModel> {
        override fun createFromParcel(parcel: Parcel): BonusArrayModel {
            val coinsToAdd = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<BonusItem.PromotionModel>(size)
            // Each item is rebuilt through PromotionModel's creator from parcelableCreator,
            // reading the parcel in the same order as its writeToParcel wrote it.
            repeat(size) { items.add(parcelableCreator<BonusItem.PromotionModel>().createFromParcel(parcel)) }
            return BonusArrayModel(coinsToAdd, items)
        }

        override fun newArray(size: Int): Array<BonusArrayModel?> {
            return arrayOfNulls(size)
        }
    }
}
