/*
 * Handles one loaded batch of prizes for a page: it updates the page's end-of-list flag, appends
 * the batch to a list shared across batches, and publishes that list through storePrizes and
 * prizeListsByPage. Each handler for a page must get the same accumulated list so that batches
 * build up in order.
 */
package app.prizes

import com.synorio.norbevex.model.api.shopify.PrizePage
import com.synorio.norbevex.model.local.ReceivedPrizeModel
import com.synorio.norbevex.ui.cart.PrizeFragmentViewModel
import java.util.concurrent.atomic.AtomicBoolean
import prizes.PrizeListItem as PrizeItem
import prizes.PrizesState

class PrizePageLoadedHandler(
    private val isFirstPage: Boolean,
    private val viewModel: PrizeFragmentViewModel,
    private val page: PrizePage,
    private val prizes: MutableList<ReceivedPrizeModel>
) : (List<ReceivedPrizeModel>) -> Unit {
    override fun invoke(loaded: List<ReceivedPrizeModel>) {
        if (!isFirstPage) {
            val oldState: PrizesState? = viewModel.pagesState.value[page]
            if (oldState is PrizesState.PrizeList) {
                val old = oldState.prizes
                val shouldRemove: PrizeItem? = old.lastOrNull()
                if (shouldRemove != null && shouldRemove is PrizeItem.LoadingItem) {
                    val newList: MutableList<PrizeItem> = mutableListOf()
                    newList.addAll(old)
                    newList.remove(shouldRemove)
                    newList.toList()
                }
            }
        }
        // fewer items than a full page means there is nothing more to load
        val lessThanCount: Boolean = loaded.size < 20
        // NEW uses newLoading, CLAIMED uses claimedLoading, and EXCHANGED or any other page uses
        // otherLoading.
        val reference: AtomicBoolean = when (page) {
            PrizePage.NEW -> viewModel.newLoading
            PrizePage.CLAIMED -> viewModel.claimedLoading
            else -> viewModel.otherLoading
        }
        // A short batch sets the flag: 12 items set it to true, while exactly 20 set it to false.
        reference.set(lessThanCount)
        prizes.addAll(loaded)
        viewModel.storePrizes(
            page,
            prizes
        )
        // The map entry references the same mutable list that later batches append to.
        viewModel.prizeListsByPage[page] = prizes
    }
}
