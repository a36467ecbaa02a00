/*
 * Drives paging and the scroll sound for the freebie shop list. Each scroll checks how near the
 * visible rows are to the end and asks for the next page, and starting a drag plays a scroll
 * sound. Both handlers use the stored list rather than the callback parameter.
 */
package app.ui.freebie

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.synorio.norbevex.ui.store.fragment.freebie.FreebieShopProgressivePaginatedRecyclerView

class FreebieShopScrollListener(
    private val recyclerView: FreebieShopProgressivePaginatedRecyclerView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (this.recyclerView.layoutManager as LinearLayoutManager?)?.apply {
            // An empty list or no layout manager ends the check, so no page is requested before
            // any data exists.
            if (itemCount == 0) {
                return
            }
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            // Ask for the next page once the end of the list is within half a page
            if (firstVisibleItemPosition + childCount >= itemCount - this@FreebieShopScrollListener.recyclerView.pageSize.div(2)) {
                // Posting runs the page request after the current scroll callback instead of
                // changing the list while it is being scrolled.
                this@FreebieShopScrollListener.recyclerView.post(this@FreebieShopScrollListener.recyclerView::requestNextPage)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> this.recyclerView.soundManager.playScrollSound()
        }
    }
}
