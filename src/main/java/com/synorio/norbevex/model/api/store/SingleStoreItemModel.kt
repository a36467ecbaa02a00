/*
 * Pairs a store item with an optional coupon and parcels both: the item goes through
 * writeParcelable, and the coupon is written as a 0/1 presence flag followed by its fields inline.
 */
package com.synorio.norbevex.model.api.store

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.store_api.StoreItemApiModel

data class SingleStoreItemModel(
    val storeItem: StoreItemApiModel,
    val coupon: CouponModel? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(storeItem, flags)
        when (coupon) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                // The coupon is written with no class header, so the read side must use
                // CouponModel's own creator rather than readParcelable.
                coupon.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleStoreItemModel> = object : Parcelable.Creator<SingleStoreItemModel> {
            override fun createFromParcel(inParcel: Parcel): SingleStoreItemModel {
                // Reads follow the write order, item first and then the flag; a flag of 0 gives a
                // null coupon and reads nothing more.
                return SingleStoreItemModel(inParcel.readParcelable(SingleStoreItemModel::class.java.classLoader)!!, if (inParcel.readInt() == 0) null else parcelableCreator<CouponModel>().createFromParcel(inParcel))
            }

            override fun newArray(size: Int): Array<SingleStoreItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
