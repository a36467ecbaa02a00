/*
 * Bridges the Play Billing consume callback to a suspended coroutine. The continuation given at
 * construction is resumed with ONE_TIME_PURCHASE_PROCESS_COMPLETE when the response code is OK,
 * and with an exception otherwise; the returned purchase token is not used.
 */
package com.synorio.norbevex.util.purchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PurchaseConsumeListener(private val continuation: CancellableContinuation<BillingHelper.PurchaseRequest>) :
    ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> continuation.resume(BillingHelper.PurchaseRequest.ONE_TIME_PURCHASE_PROCESS_COMPLETE)
            else -> continuation.resumeWithException(Exception("Can't confirm one-time purchase at Google"))
        }
    }
}
