/*
 * Holds the balance returned for an order as a Parcelable, so it can travel in a Bundle. Its
 * companion gathers numeric API error codes under named constants.
 */
package com.synorio.norbevex.util.purchase.billing.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderResponse(val balance: Int) : Parcelable {

    /**
     * Compile-time constants can be compared directly against an error code from the API response.
     */
    companion object {
        const val IN_APP_PURCHASE_API_ERROR = 1014
        const val PURCHASE_ALREADY_CONSUMED_API_ERROR = 3019
        const val TEST_PURCHASE_API_ERROR = 3020
        const val SKU_NOT_FOUND_API_ERROR = 3021
        const val ORDER_ID_NOT_FOUND_API_ERROR = 3022
        const val TOKEN_CANNOT_BE_VERIFIED_API_ERROR = 3023
        const val PAYMENT_RESTRICTED_API_ERROR = 3032
        const val INVALID_DATA_API_ERROR = 3000
        const val ORDER_DOES_NOT_BELONG_TO_USER = 3065
    }
}
