/*
 * Resumes a suspended coroutine with the details of one Play Billing product, or with an error
 * when the product lookup or a Task fails.
 */
package app.billing.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.play.core.assetpacks.ContinuationHelper
import kotlinx.coroutines.CancellableContinuation

class PurchaseResultListener<T> (
    private val continuation: CancellableContinuation<T>
): SkuDetailsResponseListener, OnFailureListener
{
    override fun onSkuDetailsResponse(billingResult: BillingResult, purchases: MutableList<SkuDetails>?) {
        val responseCode: Int = billingResult.responseCode
        // Only an OK code with a non-empty list succeeds; the first entry is taken and any others
        // are ignored.
        if(responseCode == BillingClient.BillingResponseCode.OK &&
            !purchases.isNullOrEmpty()) {
            val purchase : Any = purchases[0]
            // T is erased, so this cast is not checked here; a wrong T fails later where the value
            // is used.
            @Suppress("UNCHECKED_CAST")
            ContinuationHelper.resumeWithValue(purchase as T, continuation)
        } else {
            ContinuationHelper.resumeWithError(continuation, Exception("No such item in Google Play Store"))
        }
    }

    override fun onFailure(exception: Exception) {
        ContinuationHelper.resumeWithError(continuation, exception)
    }
}
