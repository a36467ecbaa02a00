/*
 * Each call builds a fresh IO-dispatcher scope parented by bh.job, so cancelling that job stops
 * all of them.
 */
package app.billing.impl

import com.synorio.norbevex.util.purchase.billing.BillingHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class BillingScopeProvider(private val bh:BillingHelper) : Function0<Any?> {
    override fun invoke(): Any?
        = CoroutineScope(Dispatchers.IO + bh.job)
}
