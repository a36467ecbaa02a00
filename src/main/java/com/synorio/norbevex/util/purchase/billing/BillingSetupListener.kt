/*
 * Turns the billing client's connection callbacks into a Boolean for a suspended caller: a lost
 * service connection resumes it with false, and a setup that finishes with response code OK
 * resumes it with true.
 */
package com.synorio.norbevex.util.purchase.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BillingSetupListener(private val continuation: CancellableContinuation<Boolean>) :
    BillingClientStateListener {

    override fun onBillingServiceDisconnected() = continuation.resume(false)

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val ready = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        if (ready) {
            continuation.resume(true)
        }
    }
}
