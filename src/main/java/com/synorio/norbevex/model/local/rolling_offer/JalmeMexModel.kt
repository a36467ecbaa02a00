/*
 * Models a rolling offer as an expiry, a logo, an item list and two flags, and parcels the item
 * list with a size prefix. generateFromApiModels builds the model from an API response. It puts a
 * previous first item, if one is given, ahead of the current items and drops duplicates. The size
 * of the merged list, compared with itemsToShow, decides whether more elements are available.
 */
package com.synorio.norbevex.model.local.rolling_offer

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.promotions.JalmeMexApiModel
import com.synorio.norbevex.model.api.promotions.JalmeMexItemApiModel

data class JalmeMexModel(
    val availableTill: Long,
    val logoUrl: String,
    val isFirstItemPurchased: Boolean,
    val jalmeMexItemsList: List<JalmeMexItemModel>,
    val moreElementsAvailable: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(availableTill)
        out.writeString(logoUrl)
        out.writeInt(if (isFirstItemPurchased) 1 else 0)
        out.writeInt(jalmeMexItemsList.size)
        jalmeMexItemsList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (moreElementsAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalmeMexModel> = object : Parcelable.Creator<JalmeMexModel> {
            override fun createFromParcel(parcel: Parcel): JalmeMexModel {
                return JalmeMexModel(
                    availableTill = parcel.readLong(),
                    logoUrl = parcel.readString()!!,
                    isFirstItemPurchased = parcel.readInt() != 0,
                    jalmeMexItemsList = buildList {
                        repeat(parcel.readInt()) {
                            // Calls the item's companion CREATOR directly, to match the direct
                            // writeToParcel calls on the write side.
                            add(JalmeMexItemModel.createFromParcel(parcel))
                        }
                    },
                    moreElementsAvailable = parcel.readInt() != 0,
                )
            }
            override fun newArray(size: Int): Array<JalmeMexModel?> = arrayOfNulls(size)
        }

        /**
         * Converts the previous first item, if there is one, and then each current item. distinct
         * keeps only the first of any equal models, so a previous item that equals a current one
         * appears once, at the head.
         */
        private fun mergeItemLists(
            currentList: List<JalmeMexItemApiModel>,
            previousFirstJalmeMexItemApiModel: JalmeMexItemApiModel?
        ): List<JalmeMexItemModel> {
            return buildList {
                previousFirstJalmeMexItemApiModel
                    ?.let { add(with(JalmeMexItemApiModel) { it.toJalmeMexModel() }) }
                currentList.forEach {
                    add(with(JalmeMexItemApiModel) { it.toJalmeMexModel() })
                }
            }.distinct()
        }

        fun generateFromApiModels(
            apiModel: JalmeMexApiModel,
            previousFirstJalmeMexItemApiModel: JalmeMexItemApiModel?,
            itemsToShow: Int,
        ): JalmeMexModel {
            val mergedList = mergeItemLists(apiModel.items, previousFirstJalmeMexItemApiModel)
            return JalmeMexModel(
                availableTill = apiModel.availableTill,
                logoUrl = apiModel.logo,
                isFirstItemPurchased = previousFirstJalmeMexItemApiModel != null,
                jalmeMexItemsList = mergedList,
                moreElementsAvailable = mergedList.size > itemsToShow
            )
        }
    }
}
