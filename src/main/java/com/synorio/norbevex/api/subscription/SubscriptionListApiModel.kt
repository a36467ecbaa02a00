/*
 * Wraps a list of subscription items for a Parcel. The list is written as an item count followed
 * by each item inline, and it is read back in the same way.
 */
package com.synorio.norbevex.api.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionListApiModel(
    val items: List<SubscriptionItemApiModel>,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SubscriptionListApiModel> {
            override fun createFromParcel(source: Parcel): SubscriptionListApiModel {
                // The size is read first and then exactly that many items are read, so a count of
                // 0 gives an empty list and nothing more is consumed.
                val size = source.readInt()
                val list = ArrayList<SubscriptionItemApiModel>(size)
                var index = 0
                while (index != size) {
                    list.add(SubscriptionItemApiModel.CREATOR.createFromParcel(source))
                    index++
                }
                return SubscriptionListApiModel(
                    list
                )
            }

            override fun newArray(size: Int): Array<SubscriptionListApiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the items, because createFromParcel needs it to know how many
        // records to read.
        dest.writeInt(this.items.size)
        for (item in this.items) {
            item.writeToParcel(dest, flags)
        }
    }
}
