/*
 * Holds a coin count and puts it into a Parcel as a single int. It is usually written inline
 * within a subscription item's parcel.
 */
package com.synorio.norbevex.api.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionItemRewardsApiModel(
    val coins: Int,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubscriptionItemRewardsApiModel> {
            override fun createFromParcel(source: Parcel): SubscriptionItemRewardsApiModel {
                // Exactly one int is consumed, which keeps the enclosing parcel's later reads
                // aligned.
                return SubscriptionItemRewardsApiModel(
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<SubscriptionItemRewardsApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.coins)
    }
}
