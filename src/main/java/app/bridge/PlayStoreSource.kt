/*
 * Function object that always reports the billing source as PLAY_STORE.
 */
package app.bridge

import billing.BillingClient

object PlayStoreSource : () -> BillingClient.Source {
    override fun invoke(): BillingClient.Source = BillingClient.Source.PLAY_STORE
}
