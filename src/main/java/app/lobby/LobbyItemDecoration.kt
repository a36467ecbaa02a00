package app.lobby

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds bottom spacing to the last grid row so it clears a bottom overlay.
 */
class LobbyItemDecoration(
    private val lobbyAdapter: NewMachineListFragment,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = lobbyAdapter.adapter?.itemCount ?: 0
        if (count == 0) return

        // a full-width row at position 0 is not counted as a grid item
        val viewType = lobbyAdapter.adapter?.getItemViewType(0)
        // Example: 7 items with a full-width header give 6 grid items, an even count.
        val adjustedCount = when (viewType) {
            2, 4 -> count - 1
            else -> count
        }

        val position = RecyclerView.M(view)
        val viewAtPosType = lobbyAdapter.adapter?.getItemViewType(position)

        when (viewAtPosType) {
            // Full-width rows of types 2 and 4 get no offsets.
            2, 4 -> return
        }

        val plusBottom = lobbyAdapter.bottomMargin

        // Type 3 rows always get the bottom margin, even in categories that are not shown.
        if (viewAtPosType == 3) {
            outRect.bottom = plusBottom
            return
        }

        val vm = lobbyAdapter.content
        val currentCategory = lobbyAdapter.category
        if (currentCategory != null && !vm.shownCategories.contains(currentCategory)) {
            return
        }
        if (currentCategory == null) {
            return
        }

        // With an even grid count the last row holds two cells, so the second-to-last position is
        // padded as well.
        val isEven = adjustedCount % 2 == 0
        val topLimitAdapter = lobbyAdapter.adapter ?: return
        val topLimit = topLimitAdapter.itemCount - 1
        if (isEven && position == topLimit - 1) {
            outRect.bottom = plusBottom
        } else if (position == topLimit) {
            outRect.bottom = plusBottom
        }
    }
}
