/*
 * Function object that always reports the billing source as APK.
 */
package app.bridge

import billing.BillingClient

object ApkStoreSource : () -> BillingClient.Source {
    override fun invoke(): BillingClient.Source = BillingClient.Source.APK

}
