/*
 * Gives every RecyclerView item the same horizontal offset on both sides and leaves top and bottom
 * unset. For example, with spacing 8, adjacent items in a horizontal list end up 16 pixels apart.
 */
package ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
