/*
 * Triggers the next page fetch for a grid-based prize list as the user scrolls near its end, and
 * plays a scroll sound whenever a drag starts. The page size comes from the recycler's repository
 * loading state, and the fetch itself runs in the recycler's sendRecyclerPositions.
 */
package app.lobby.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

class PrizeListScrollListener(
    val recycler: PrizeListPagingRecycler,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Without a grid layout manager there are no positions to measure, so the callback does
        // nothing.
        val layoutManager = recycler.layoutManager as GridLayoutManager? ?: return

        val totalItemCount = layoutManager.itemCount
        if (totalItemCount == 0) return

        val visibleItemCount = layoutManager.childCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Load the next page once the visible items reach the last half page
        val scrollFetchThreshold = totalItemCount - recycler.prizeRepository.loadingState.machineGalleryBatchSize / 2

        // With first visible position 25 and 6 visible children, 31 >= 30 triggers the post; a
        // threshold of zero or below never fetches.
        if (scrollFetchThreshold > 0 && firstVisibleItemPosition + visibleItemCount >= scrollFetchThreshold) {
            // Posting runs the request after the current scroll callback, not inside it.
            recycler.post { recycler.sendRecyclerPositions() }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recycler.soundManager.playScrollSound()
        }
    }

}
