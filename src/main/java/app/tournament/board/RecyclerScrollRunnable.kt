/*
 * Runnable that scrolls a RecyclerView with a LinearLayoutManager so one adapter position sits
 * mid-viewport, measuring the real row height when that row's holder is already bound.
 */
package app.tournament.board

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Scrolls so that the row at [position] sits vertically centred; 80dp is the fallback row height.
internal class RecyclerScrollRunnable(
    val view: View,
    val recyclerView: RecyclerView,
    val position: Int
) : Runnable {

    override fun run() {
        val v = recyclerView
        val density = v.context.resources.displayMetrics
        var itemHeightPx = Math.round(80f * density.density)
        // Lists driven by any other layout manager are left unscrolled.
        val layoutManager = v.layoutManager as? LinearLayoutManager ?: return
        val targetPosition = position
        val holder = v.findViewHolderForAdapterPosition(targetPosition)
        if (holder != null) {
            itemHeightPx = holder.itemView.height
        }
        // Half the leftover height becomes the top offset: a 1000px list with a 200px row gives
        // (1000 - 200) / 2 = 400px. A row taller than the list clamps to 0, aligning its top.
        var offset = layoutManager.height - itemHeightPx
        if (offset < 0) offset = 0
        offset /= 2
        layoutManager.scrollToPositionWithOffset(targetPosition, offset)
    }
}
