/*
 * Resumes a suspended coroutine from either a Play Billing purchase query or a Retrofit call,
 * using the continuation given at construction. Unlike ApiCallback, a successful HTTP response
 * with an empty body resumes with null rather than failing.
 */
package app.billing.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.play.core.assetpacks.ContinuationHelper
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ApiResponseCallback(private val continuation: CancellableContinuation<Any?>):
    PurchasesResponseListener, Callback<Any?>
{
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onQueryPurchasesResponse(br: BillingResult, purchases: MutableList<Purchase>) {
        val responseCode : Int = br.responseCode
        // Any code other than OK discards the list and fails the continuation with a generic
        // exception.
        if(responseCode == BillingClient.BillingResponseCode.OK) {
            ContinuationHelper.resumeWithValue(purchases, continuation)
        } else {
            ContinuationHelper.resumeWithError(continuation, Exception("Cant get list of purchases"))
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val result : Any? = response.body()
            continuation.resumeWith(Result.success(result))
        } else {
            // Non-2xx responses fail with HttpException, which keeps the status code and the
            // response for the caller.
            val httpException = HttpException(response)
            continuation.resumeWith(Result.failure(httpException))
        }
    }
}
