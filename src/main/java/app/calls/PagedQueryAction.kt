/*
 * Call action that fetches received prizes, passing minAmount, a fixed page size of 20 and the
 * optional filter; nulls pass through.
 */
package app.calls

import app.api.NorbevexApi
import com.synorio.norbevex.model.api.shopify.UserPrizesModel

internal class PagedQueryAction(
    private val minAmount: Long?,
    private val filter: Int?
) : CallAction<NorbevexApi, UserPrizesModel>() {
    private val pageSize = 20
    override fun apply(source: NorbevexApi) = source.getReceivedPrizes(minAmount, pageSize, filter, null)
}
