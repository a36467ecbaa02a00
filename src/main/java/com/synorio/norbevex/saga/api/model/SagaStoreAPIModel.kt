/*
 * Wraps the list of store items plus an optional coupon and parcels them as one unit. It writes an
 * item count, then each item's own parcel data, then a presence-flagged coupon, and CREATOR reads
 * them back in exactly that order. It also holds numeric API error codes related to coupons.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class SagaStoreAPIModel(

    val store: ArrayList<SagaStoreAPIItemModel>,

    val coupon: CouponAPIModel? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The count prefix tells the reader how many items to decode before the coupon marker;
            // for example, 2 items write 2, item, item, then 0 or 1.
            writeInt(store.size)
            store.forEach {
                it.writeToParcel(out, flags)
            }
            if (coupon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                coupon.writeToParcel(out, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SagaStoreAPIModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val size = readInt()
                val list = ArrayList<SagaStoreAPIItemModel>(size)
                repeat(size) {
                    list.add(SagaStoreAPIItemModel.CREATOR.createFromParcel(this))
                }
                SagaStoreAPIModel(
                    store = list,
                    coupon = if (readInt() == 0) null else CouponAPIModel.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SagaStoreAPIModel>(size)
        }

        const val COUPON_REDEEMED_API_ERROR = 3012

        const val COUPON_EXPIRED_API_ERROR = 3013

        const val COUPON_INVALID_API_ERROR = 3014

        const val ERROR_ALREADY_USED_INVITE_COUPON_CODE = 3015
    }
}
