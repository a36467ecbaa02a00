/*
 * Carries a list of picked shipping methods and a skipShipping flag through a Parcel. The list is
 * written as a count followed by each item inline, and the flag comes last. The reader consumes
 * the parcel in exactly that order.
 */
package com.synorio.norbevex.api.store

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class GetExpediteShippingOrderRequest(
    val items: List<PickedShippingMethodModel>,
    val skipShipping: Boolean,
): Parcelable {
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<GetExpediteShippingOrderRequest> {
            override fun createFromParcel(source: Parcel): GetExpediteShippingOrderRequest {
                // The count written by writeToParcel says how many item records follow.
                val size = source.readInt()
                val list = ArrayList<PickedShippingMethodModel>(size)
                var index = 0
                while (index != size) {
                    // parcelableCreator looks up the Parcelize-generated creator for
                    // PickedShippingMethodModel, and each call consumes one item's bytes.
                    list.add(parcelableCreator<PickedShippingMethodModel>().createFromParcel(source))
                    index++
                }
                // skipShipping is read only after every item, because it was written after the
                // list.
                return GetExpediteShippingOrderRequest(
                    list,
                    (source.readInt() != 0),
                )
            }

            override fun newArray(size: Int): Array<GetExpediteShippingOrderRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(items.size)
        // Items are written without null markers or type tags, so createFromParcel must read back
        // exactly this many records of this type.
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(if (skipShipping) 1 else 0)
    }
}
