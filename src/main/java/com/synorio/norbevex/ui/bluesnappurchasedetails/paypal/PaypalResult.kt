/*
 * Parcelable outcome of the PayPal flow that can sit in a saved-state handle, holding a balance on
 * success or an optional error.
 */
package com.synorio.norbevex.ui.bluesnappurchasedetails.paypal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PaypalResult : Parcelable {

    @Parcelize
    data class Successful(
        val balance: String
    ) : PaypalResult()

    @Parcelize
    data class Error(
        val error: String?
    ) : PaypalResult()
}
