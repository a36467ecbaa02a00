package com.synorio.norbevex.util.purchase.billing

import io.reactivex.Flowable
import kotlinx.coroutines.reactive.asPublisher
import kotlin.coroutines.EmptyCoroutineContext

class PurchaseStateStreamProvider(private val billingHelper: BillingHelper) :
    () -> Flowable<BillingHelper.PurchaseOutcome> {
    override fun invoke(): Flowable<BillingHelper.PurchaseOutcome> {
        val purchaseState = billingHelper.purchaseState


        // The publisher collects purchaseState per subscriber; for an existing Flowable the unchecked
        // cast does not verify the element type.
        val publisher = purchaseState.asPublisher(EmptyCoroutineContext)

        // Wrap the publisher unless it already is a stream
        @Suppress("UNCHECKED_CAST")
        return if (publisher is Flowable<*>) publisher as Flowable<BillingHelper.PurchaseOutcome> else Flowable.fromPublisher(publisher)
    }
}
