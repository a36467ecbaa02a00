/*
 * Bridges the Play Billing acknowledge callback to a suspended coroutine. The continuation given
 * at construction is resumed with SUCCESSFULLY_SUBSCRIBED when the response code is OK, and with
 * an exception for any other code.
 */
package com.synorio.norbevex.util.purchase.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AcknowledgeListener(private val continuation: CancellableContinuation<BillingHelper.PurchaseRequest>) :
    AcknowledgePurchaseResponseListener {
    /**
     * A continuation can be resumed only once, so each instance serves a single acknowledge call.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> continuation.resume(BillingHelper.PurchaseRequest.SUCCESSFULLY_SUBSCRIBED)
            else -> continuation.resumeWithException(Exception("Can't confirm subscription purchase at Google"))
        }
    }
}
