/*
 * Wraps a list of bundles and parcels it as a count followed by each bundle written inline, which
 * the creator reads back by looping that many times.
 */
package com.synorio.norbevex.model.api.store

import android.os.Parcel
import android.os.Parcelable

data class StoreBundlesResponse(
    val items: MutableList<StoreBundleApiModel>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list writes just 0 and reads back as an empty list; two bundles write 2 and
        // then both bundles' fields back to back.
        out.writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreBundlesResponse> = object : Parcelable.Creator<StoreBundlesResponse> {
            override fun createFromParcel(inParcel: Parcel): StoreBundlesResponse {
                val storeItemsCount = inParcel.readInt()
                val storeItems = mutableListOf<StoreBundleApiModel>().apply {
                    (0 until storeItemsCount).forEach { _ ->
                        add(StoreBundleApiModel.CREATOR.createFromParcel(inParcel))
                    }
                }
                return StoreBundlesResponse(storeItems)
            }

            override fun newArray(size: Int): Array<StoreBundlesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
