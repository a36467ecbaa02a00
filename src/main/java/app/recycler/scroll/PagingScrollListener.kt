/*
 * Asks a PagingRecycler for more items once a downward scroll of at least 20 pixels brings the
 * list within one item of its end.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.util.recycler.PagingRecycler

class PagingScrollListener(
    private val recycler: PagingRecycler,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With no layout manager, or one that is not linear, the check is skipped.
        val manager = recycler.layoutManager as? LinearLayoutManager ?: return

        val TOTAL_ITEM_COUNT = manager.itemCount

        // only pages on a downward scroll of at least 20 pixels
        if (TOTAL_ITEM_COUNT != 0 && dy >= 20) {
            val VISIBLE_CHILD_COUNT = manager.childCount

            // For example, 100 items, first visible position 80 and 19 attached children give 99
            // >= 99, so loading is requested.
            val activationCondition =
                manager.findFirstVisibleItemPosition() + VISIBLE_CHILD_COUNT >= TOTAL_ITEM_COUNT - 1

            if (activationCondition) {
                // Posting runs the load request after the current scroll callback returns.
                recycler.post { recycler.maybeCallLoadMore() }
            }
        }
    }

}
