/*
 * Describes one promotion item and parcels it field by field, writing a 1 or 0 flag before each
 * nullable nested model. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. toJalmeMexModel turns the item into the local JalmeMexItemModel,
 * converting its reward and ordering the result.
 */
package com.synorio.norbevex.model.api.promotions

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.synorio.norbevex.model.api.promotions.JalmeMexItemRewardApiModel.Companion.toJalmeMexRewards
import com.synorio.norbevex.model.local.rolling_offer.JalmeMexItemModel

data class JalmeMexItemApiModel(
    val id: String,
    val isLocked: Boolean,
    val background: String,
    val storeItem: JalmeMexItemStoreApiModel?,
    val reward: JalmeMexItemRewardApiModel?,
    val fromRewardedVideo: Boolean = false
) : Parcelable {

    /**
     * The field order here must match writeToParcel. Booleans and presence flags come back as
     * ints, and any non-zero value means true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) { parcelableCreator<JalmeMexItemStoreApiModel>().createFromParcel(parcel) } else { null },
        if (parcel.readInt() != 0) { parcelableCreator<JalmeMexItemRewardApiModel>().createFromParcel(parcel) } else { null },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(background)
        // For a null store item only 0 is written, so the reader skips that item's creator.
        // Otherwise the flag 1 comes before the nested data.
        when (storeItem) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                storeItem.writeToParcel(parcel, flags)
            }
        }
        when (reward) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                reward.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (fromRewardedVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalmeMexItemApiModel> = object : Parcelable.Creator<JalmeMexItemApiModel> {
            override fun createFromParcel(parcel: Parcel): JalmeMexItemApiModel {
                return JalmeMexItemApiModel(parcel)
            }

            override fun newArray(size: Int): Array<JalmeMexItemApiModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null reward becomes an empty list. Otherwise the converted rewards are sorted by
         * ascending priority, and sortedBy keeps the existing order among equal priorities. The
         * store item is passed on as it is.
         */
        fun JalmeMexItemApiModel.toJalmeMexModel(): JalmeMexItemModel {
            return JalmeMexItemModel(
                id,
                isLocked,
                background,
                storeItem,
                reward
                    ?.toJalmeMexRewards()
                    ?.sortedBy { it.priority }
                    .orEmpty(),
                fromRewardedVideo
            )
        }
    }
}
