/*
 * Describes one rolling-offer item: its lock state, an optional background and store item, a
 * reward list and a rewarded-video flag, parcelled by hand. The nested store item and rewards are
 * written through their own writeToParcel and rebuilt through the creator that parcelableCreator
 * finds, so no class names enter the parcel.
 */
package com.synorio.norbevex.model.local.rolling_offer

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.model.api.promotions.JalmeMexItemStoreApiModel
import com.synorio.norbevex.util.dialogs.jalmemex.model.JalmeMexReward
import kotlinx.parcelize.parcelableCreator

data class JalmeMexItemModel(
    val id: String,
    val isLocked: Boolean,
    val backgroundUrl: String?,
    val storeItem: JalmeMexItemStoreApiModel?,
    val rewards: List<JalmeMexReward>,
    val withRewardedVideo: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        out.writeInt(if (isLocked) 1 else 0)
        out.writeString(backgroundUrl)
        // A 0/1 presence marker comes before the store item, so the reader knows whether its
        // fields follow.
        when (storeItem) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                storeItem.writeToParcel(out, flags)
            }
        }
        // The count goes first so the reader's repeat knows how many rewards to rebuild; for
        // example, 2 is followed by two reward payloads.
        out.writeInt(rewards.size)
        rewards.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (withRewardedVideo) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JalmeMexItemModel> {
        override fun createFromParcel(parcel: Parcel): JalmeMexItemModel {
            return JalmeMexItemModel(
                id = parcel.readString()!!,
                isLocked = parcel.readInt() != 0,
                backgroundUrl = parcel.readString(),
                storeItem = when (parcel.readInt() == 0) {
                    true -> null
                    else -> parcelableCreator<JalmeMexItemStoreApiModel>().createFromParcel(parcel)
                },
                rewards = buildList {
                    repeat(parcel.readInt()) {
                        add(parcelableCreator<JalmeMexReward>().createFromParcel(parcel))
                    }
                },
                withRewardedVideo = parcel.readInt() != 0,
            )
        }
        override fun newArray(size: Int): Array<JalmeMexItemModel?> = arrayOfNulls(size)
    }
}
