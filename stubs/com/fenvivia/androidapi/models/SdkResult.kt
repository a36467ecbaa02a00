// Stand-in for the Fenvivia payment SDK's checkout result (com.fenvivia.androidapi.models.SdkResult),
// which the registry does not serve: the tokenized card that a completed checkout returns. The
// stand-in's checkout never completes, so only a test's own code makes one.
package com.fenvivia.androidapi.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkResult(
    val token: String,
    val cardType: String,
    val last4Digits: String,
    val billingInfo: BillingInfo,
) : Parcelable {

    /** The card holder's billing name. */
    @Parcelize
    data class BillingInfo(val firstName: String, val lastName: String) : Parcelable
}
