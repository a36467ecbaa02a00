/*
 * Carries the balance returned for an order and parcels it as a single int, which CREATOR reads
 * straight back.
 */
package com.synorio.norbevex.saga.api.model

import android.os.Parcel
import android.os.Parcelable

data class OrderResponse(val balance: Int) : Parcelable {
    //Parcelable

    companion object {
        /**
         * Named numeric codes for order-related API errors; they are plain constants and take no
         * part in parcelling.
         */
        const val SKU_NOT_FOUND_API_ERROR = 3021
        const val PURCHASE_ALREADY_CONSUMED_API_ERROR = 3019
        const val PAYMENT_RESTRICTED_API_ERROR = 3032
        const val IN_APP_PURCHASE_API_ERROR = 1014
        const val INVALID_DATA_API_ERROR = 3000
        const val TEST_PURCHASE_API_ERROR = 3020
        const val TOKEN_CANNOT_BE_VERIFIED_API_ERROR = 3023
        const val ORDER_ID_NOT_FOUND_API_ERROR = 3022
        const val ORDER_DOES_NOT_BELONG_TO_USER = 3065

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResponse> {
            override fun createFromParcel(source: Parcel): OrderResponse = OrderResponse(source.readInt())

            override fun newArray(size: Int): Array<out OrderResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The balance is the only field, so the parcel holds exactly one int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run { writeInt(balance) }
}
