/*
 * Waits for the first change or insertion in the recycler's adapter, then posts onReady to run on
 * the next animation frame.
 */
package app.ui.util

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

class PagingAdapterObserver(
    recycler: PrizeListPagingRecycler,
    private val onReady: () -> Unit
) : RecyclerView.AdapterDataObserver() {
    private val recyclerView: RecyclerView = recycler

    override fun onChanged() = proceed()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = proceed()

    private fun proceed() {
        // Unregistering first means later adapter updates do not post onReady again.
        recyclerView.adapter?.unregisterAdapterDataObserver(this)
        ViewCompat.postOnAnimation(recyclerView, ViewActionRunnable(recyclerView, onReady))
    }
}
