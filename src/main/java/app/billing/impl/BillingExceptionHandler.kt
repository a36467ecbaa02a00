/*
 * Handles uncaught failures in billing coroutines: it publishes an Error outcome with code 0 and a
 * localized prefix plus the exception message, then resets the purchase state to Idle.
 */
package app.billing.impl

import app.norbevex.StringResources
import com.synorio.norbevex.util.purchase.billing.BillingHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BillingExceptionHandler(
    private val bh: BillingHelper
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler
{
    override fun handleException(context: CoroutineContext,
                                 exception: Throwable) {
        // A null exception message is concatenated as the text "null".
        bh.purchaseState.value = BillingHelper.PurchaseOutcome.Error(
            0,StringResources.get("purchase_error_message_description_prefix_android") +
                exception.message)
        bh.purchaseState.value = BillingHelper.PurchaseOutcome.Idle
        exception.printStackTrace()
    }
}
