/*
 * Each call builds a new LiveData that mirrors purchaseState. Both layers use a 5000 ms timeout,
 * so flow collection keeps running for five seconds after the last observer goes inactive before
 * it is cancelled.
 */
package com.synorio.norbevex.util.purchase.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.EmptyCoroutineContext

class PurchaseStateLiveDataProvider(private val billingHelper: BillingHelper) :
    () -> LiveData<BillingHelper.PurchaseOutcome> {
    override fun invoke(): LiveData<BillingHelper.PurchaseOutcome> {
        val result = liveData(EmptyCoroutineContext, 5000L) {
            // Mirror the purchase state flow into this live data
            emitSource(billingHelper.purchaseState.asLiveData(EmptyCoroutineContext, 5000L))
        }

        return result
    }
}
