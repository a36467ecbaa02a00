/*
 * Offsets the final adapter item downward by a pixel margin read once from resources when the
 * decoration is built.
 */
package ixnodor.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.synorio.norbevex.R

/**
 * Adds top margin to the last item in RecyclerView
 *
 * @see [R.dimen.recycler_margin_top]
 */
class LastItemTopMarginDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val topMargin: Int = context.resources.getDimensionPixelSize(R.dimen.recycler_margin_top)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Holds the last index, not the count; a missing adapter gives -1.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items only position 4 matches; views with no adapter position report -1 and are
        // skipped.
        if (itemCount >= 0 && position >= 0 && position == itemCount) {
            outRect.top = topMargin
        }
    }
}
