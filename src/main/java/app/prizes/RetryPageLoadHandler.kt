/*
 * On a failed page load, ignores the error and republishes the prizes already gathered for that
 * page, so the list stays as it was.
 */
package app.prizes

import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel

class RetryPageLoadHandler(
    private val page: PrizePage,
    private val viewModel: PrizeFragmentViewModel,
    private val prizes: MutableList<ReceivedPrizeModel>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.storePrizes(
            page,
            prizes
        )
    }
}
