/*
 * Carries a list of store items and an optional coupon across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step: the item count, each item, a 0/1 coupon flag, then
 * the coupon's own fields.
 */
package com.synorio.norbevex.model.api.store

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.synorio.norbevex.store_api.StoreItemApiModel

data class StoreModel(
    val store: ArrayList<StoreItemApiModel>,
    val coupon: CouponModel? = null
) : Parcelable {
    
    override fun writeToParcel(
        parcel: Parcel, flags: Int
    ) {
        parcel.writeInt(store.size)
        store.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(if (coupon == null) 0 else 1)
        coupon?.also { it.writeToParcel(parcel, flags) }
    }
    
    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel): StoreModel {
            val size = parcel.readInt()
            val store: ArrayList<StoreItemApiModel> =
                ArrayList(size)
            for (index in 0 until size) {
                // The !! means a null item read here throws, so every written item must come back
                // non-null.
                store.add(parcel.readParcelable(StoreModel::class.java.classLoader)!!)
            }
            val coupon = if (parcel.readInt() == 0) null else parcelableCreator<CouponModel>().createFromParcel(parcel)
            return StoreModel(
                store = store,
                coupon = coupon
            )
        }
        
        override fun newArray(size: Int): Array<StoreModel?> = arrayOfNulls(size)
    }
}
