/*
 * Adds 8dp, truncated to whole pixels, on all four sides of every item; at density 2.0 that is
 * 16px, so neighbours end up 32px apart.
 */
package promotion

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        with(outRect) { set(spacing, spacing, spacing, spacing) }
    }

}
