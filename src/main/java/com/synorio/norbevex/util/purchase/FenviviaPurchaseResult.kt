/*
 * Sealed Parcelable outcome of a shipping payment: one object for success, one for error.
 */
package com.synorio.norbevex.util.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FenviviaPurchaseResult : Parcelable {

    @Parcelize
    object ShippingPaymentSuccess : FenviviaPurchaseResult()

    @Parcelize
    object ShippingPaymentError : FenviviaPurchaseResult()

}
