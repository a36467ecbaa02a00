/*
 * Holds one subscription item and writes its id, rewards, store details and type to a Parcel in
 * that order. The nested models write themselves inline, and their own CREATORs read them back at
 * the same positions.
 */
package com.synorio.norbevex.api.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionItemApiModel(
    val id: String,
    val rewards: SubscriptionItemRewardsApiModel,
    val storeItem: SubscriptionItemStoreDetailsApiModel,
    val type: Int,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubscriptionItemApiModel> {
            override fun createFromParcel(source: Parcel): SubscriptionItemApiModel {
                // The argument order must match writeToParcel, because changing the order on
                // either side shifts every later read.
                return SubscriptionItemApiModel(
                    source.readString()!!,
                    SubscriptionItemRewardsApiModel.CREATOR.createFromParcel(source),
                    SubscriptionItemStoreDetailsApiModel.CREATOR.createFromParcel(source),
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SubscriptionItemApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // Nested models carry no length prefix, so each must read back exactly what it wrote for
        // type to land in the right place.
        this.rewards.writeToParcel(dest, flags)
        this.storeItem.writeToParcel(dest, flags)
        dest.writeInt(this.type)
    }
}
