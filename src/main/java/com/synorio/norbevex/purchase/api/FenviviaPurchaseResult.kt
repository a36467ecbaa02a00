/*
 * A sealed parcelable result with two singleton cases, shipping payment success or error, so a
 * when over it can be exhaustive.
 */
package com.synorio.norbevex.purchase.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FenviviaPurchaseResult : Parcelable {
    @Parcelize
    object ShippingPaymentSuccess : FenviviaPurchaseResult()

    @Parcelize
    object ShippingPaymentError : FenviviaPurchaseResult()
}
