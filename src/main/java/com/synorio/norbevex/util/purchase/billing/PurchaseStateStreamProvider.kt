package com.synorio.norbevex.util.purchase.billing

import js.d_2
import kotlinx.coroutines.reactive.asPublisher
import ts.i_2
import kotlin.coroutines.EmptyCoroutineContext

class PurchaseStateStreamProvider(private val billingHelper: BillingHelper) :
    () -> d_2<BillingHelper.PurchaseOutcome> {
    override fun invoke(): d_2<BillingHelper.PurchaseOutcome> {
        val purchaseState = billingHelper.purchaseState


        // The publisher collects purchaseState per subscriber; for an existing d_2 the unchecked
        // cast does not verify the element type.
        val publisher = purchaseState.asPublisher(EmptyCoroutineContext)

        // Wrap the publisher unless it already is a stream
        @Suppress("UNCHECKED_CAST")
        return if (publisher is d_2<*>) publisher as d_2<BillingHelper.PurchaseOutcome> else i_2(publisher)
    }
}
