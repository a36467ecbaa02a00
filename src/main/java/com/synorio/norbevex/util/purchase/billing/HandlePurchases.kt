/*
 * Turns a billing result and its purchase list into the next purchaseState. An OK result with
 * purchases goes to handlePurchaseList, while cancel, timeout and response code 7 map to fixed
 * outcomes.
 */
package com.synorio.norbevex.util.purchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import app.norbevex.StringResources

internal suspend fun BillingHelper.handlePurchases(
    billingResult: BillingResult,
    purchases: List<Purchase>?
) {
    val ok = billingResult.responseCode == BillingClient.BillingResponseCode.OK
    val hasPurchases = !purchases.isNullOrEmpty()

    if (ok && hasPurchases) {
        purchaseState.value = handlePurchaseList(purchases!!)
        return
    }

    // Any code not listed here throws, including OK with a null or empty list, because OK has no
    // branch of its own.
    when (billingResult.responseCode) {
        BillingClient.BillingResponseCode.USER_CANCELED -> {
            purchaseState.value = BillingHelper.PurchaseOutcome.PurchaseCancelledOutcome
        }

        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
            purchaseState.value = BillingHelper.PurchaseOutcome.Idle
        }

        7 -> {
            purchaseState.value = BillingHelper.PurchaseOutcome.SubscriptionErrorOutcome
        }

        else -> {
            throw Exception(StringResources.getString("purchase_error_billing_common_error"))
        }
    }
}
