/*
 * Runs onReady now if the adapter has items, and otherwise waits through a PagingAdapterObserver;
 * with no adapter, onReady never runs.
 */
package app.ui.util

import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

object PagingRecyclerUtils {
    fun runWhenAdapterReady(recycler: PrizeListPagingRecycler, onReady: () -> Unit) {
        if ((recycler.adapter?.itemCount ?: 0) > 0) {
            onReady()
            return
        }
        recycler.adapter?.registerAdapterDataObserver(PagingAdapterObserver(recycler, onReady))
    }
}
