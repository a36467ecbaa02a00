/*
 * Wraps a single URL in a Parcelable whose Parcel form is one string, and holds a set of numeric
 * API error codes as constants.
 */
package com.synorio.norbevex.saga.api.model.fenvivia

import android.os.Parcel
import android.os.Parcelable

data class SagaPaypalUrlModel(val url: String) : Parcelable {
    companion object {
        /**
         * Nothing in this class reads these codes; they are only named constants.
         */
        const val INVALID_DATA_API_ERROR = 3000
        const val ITEM_NOT_FOUND_API_ERROR = 3004
        const val COUPON_REDEEMED_API_ERROR = 3012
        const val COUPON_EXPIRED_API_ERROR = 3013
        const val COUPON_INVALID_API_ERROR = 3014
        const val IN_APP_PURCHASE_API_ERROR = 1014
        const val PAYMENT_RESTRICTED_API_ERROR = 3032

        @JvmField
        val CREATOR: Parcelable.Creator<SagaPaypalUrlModel> = object : Parcelable.Creator<SagaPaypalUrlModel> {
            override fun createFromParcel(parcel: Parcel): SagaPaypalUrlModel {
                return SagaPaypalUrlModel(parcel)
            }

            override fun newArray(size: Int): Array<SagaPaypalUrlModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
