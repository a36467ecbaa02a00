/*
 * Measures, in window coordinates, the bounds of one prize-list child and passes them to
 * onRectMeasured. Child index 2 is used when the holder at adapter position 0 is a BannerCarousel,
 * otherwise index 1; if that child is absent, nothing happens.
 */
package app.lobby

import android.graphics.Rect
import app.lobby.list.BannerCarousel
import com.synorio.norbevex.ui.lobby.recycler.PrizeListPagingRecycler

class PrizeListVisibleRectCallback(
    private val recycler: PrizeListPagingRecycler,
    private val adapter: NewMachineListFragment,
    private val onRectMeasured: (Rect) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val child = recycler.getChildAt(
            if (recycler.findViewHolderForAdapterPosition(0) is BannerCarousel) 2 else 1,
        ) ?: return
        val loc = IntArray(2)
        child.getLocationInWindow(loc)
        val x = loc[0]
        val y = loc[1]
        // Example: a child at window position (40, 300) sized 200×150 gives Rect(40, 300, 240,
        // 450).
        val rect = Rect(x, y, child.width + x, child.height + y)
        onRectMeasured(rect)
    }
}
