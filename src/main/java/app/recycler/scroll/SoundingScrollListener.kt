/*
 * Pairs end-of-list paging with scroll sound on a SoundingRecycler: each scroll near the end asks
 * for more items, and each user drag start plays a sound.
 */
package app.recycler.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.util.recycler.SoundingRecycler

class SoundingScrollListener(
    private val recycler: SoundingRecycler,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recycler.layoutManager as LinearLayoutManager? ?: return

        val TOTAL_ITEM_COUNT = manager.itemCount

        if (TOTAL_ITEM_COUNT == 0) {
            return
        }

        val VISIBLE_CHILD_COUNT = manager.childCount

        // No direction or distance threshold applies, so even an upward scroll near the end
        // qualifies; 10 items, first visible 5 and 4 children give 9 >= 9.
        if (manager.findFirstVisibleItemPosition() + VISIBLE_CHILD_COUNT >= TOTAL_ITEM_COUNT - 1) {
            recycler.post { recycler.maybeCallLoadMore() }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only a user drag start plays the sound; flings and programmatic settling do not.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            recycler.soundManager.playScrollSound()
        }
    }

}
