/*
 * Bridges three callback APIs into one suspended coroutine: Play Billing purchase queries,
 * Retrofit calls and Firebase Realtime Database reads. Each listener method turns what it receives
 * into a success value or a failure on the continuation given at construction. A continuation can
 * be resumed only once, so an instance should serve a single request, since a second callback
 * would throw IllegalStateException.
 */
package app.billing.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.play.core.assetpacks.ContinuationHelper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import java.lang.reflect.Method
import kotlin.KotlinNullPointerException
import kotlinx.coroutines.CancellableContinuation
import logging.ErrorLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ApiCallback(private val continuation: CancellableContinuation<Any?>):
    PurchasesResponseListener, Callback<Any?>, ValueEventListener
{
    // A cancelled database read resumes with null instead of an error, so the caller sees it the
    // same way as a missing value.
    override fun onCancelled(error: DatabaseError) {
        ContinuationHelper.resumeWithValue(null, continuation)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }

    override fun onQueryPurchasesResponse(br: BillingResult, purchases: MutableList<Purchase>) {
        val responseCode : Int = br.responseCode
        // Only response code OK yields the purchase list; every other code becomes a generic
        // exception.
        if(responseCode == BillingClient.BillingResponseCode.OK) {
            ContinuationHelper.resumeWithValue(purchases, continuation)
        } else {
            ContinuationHelper.resumeWithError(continuation, Exception("Cant get list of purchases"))
        }
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // Reading as java.lang.Long lets an absent node give null; a stored value that cannot
        // convert is logged and also becomes null.
        val result : Any? = try {
            snapshot.getValue(Long::class.javaObjectType)
        } catch (e : Exception) {
            ErrorLogger.log(e)
            null
        }
        ContinuationHelper.resumeWithValue(result, continuation)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            val body : Any? = response.body()
            // A successful response with no body, such as a 204, fails with
            // KotlinNullPointerException naming the interface method taken from the request's
            // Invocation tag.
            if(body == null) {
                val invocation: Invocation = call.request().tag(Invocation::class.java)!!
                val method: Method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name +
                        '.' + method.name +
                        " was null but response body type was declared as non-null"
                val nullPointerException = KotlinNullPointerException(message)
                continuation.resumeWith(Result.failure(nullPointerException))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Non-2xx responses fail with HttpException, which keeps the status code.
            val httpException = HttpException(response)
            continuation.resumeWith(Result.failure(httpException))
        }
    }
}
