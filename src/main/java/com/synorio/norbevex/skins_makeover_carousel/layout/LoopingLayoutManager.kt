package com.synorio.norbevex.skins_makeover_carousel.layout

import android.content.Context
import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the skins gallery out in one horizontal row that wraps around: after the last item comes
 * the first again, in both directions, so the user can scroll without end. The adapter position of
 * a view is its real position (0 until itemCount), so [getPosition] and snapping work as with a
 * linear row.
 */
class LoopingLayoutManager(context: Context) : RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    /** Adapter position of the leftmost laid-out view, and that view's left edge. */
    private var anchorPosition = 0
    private var anchorOffset = 0

    /** True while an anchor set by [scrollToPosition] waits for the next layout. */
    private var pendingScroll = false

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun isAutoMeasureEnabled(): Boolean = true

    private fun wrap(position: Int): Int {
        val count = itemCount
        return if (count == 0) 0 else ((position % count) + count) % count
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (childCount > 0 && !pendingScroll) {
            val first = getChildAt(0)!!
            anchorPosition = getPosition(first)
            anchorOffset = getDecoratedLeft(first)
        }
        pendingScroll = false
        anchorPosition = wrap(anchorPosition)
        detachAndScrapAttachedViews(recycler)
        fill(recycler, anchorPosition, anchorOffset)
    }

    /** Adds views from [startPosition] at [startLeft] rightwards until the row is full. */
    private fun fill(recycler: RecyclerView.Recycler, startPosition: Int, startLeft: Int) {
        var position = startPosition
        var left = startLeft
        var added = 0
        // One pass around the list at most, so a short list never shows an item twice.
        while (left < width - paddingRight && added < itemCount) {
            val view = addView(recycler, position, childCount)
            left += getDecoratedMeasuredWidth(view).also { layoutAt(view, left) }
            position = wrap(position + 1)
            added++
        }
    }

    private fun addView(recycler: RecyclerView.Recycler, position: Int, index: Int): View {
        val view = recycler.getViewForPosition(position)
        addView(view, index)
        measureChildWithMargins(view, 0, 0)
        return view
    }

    private fun layoutAt(view: View, left: Int) {
        val top = paddingTop
        layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0 || dx == 0) return 0
        offsetChildrenHorizontal(-dx)
        if (dx > 0) {
            // Adds the items that wrap in on the right, then drops those gone past the left edge.
            var last = getChildAt(childCount - 1)!!
            while (getDecoratedRight(last) < width - paddingRight) {
                val view = addView(recycler, wrap(getPosition(last) + 1), childCount)
                layoutAt(view, getDecoratedRight(last))
                last = view
            }
            while (childCount > 1 && getDecoratedRight(getChildAt(0)!!) < paddingLeft) {
                removeAndRecycleViewAt(0, recycler)
            }
        } else {
            var first = getChildAt(0)!!
            while (getDecoratedLeft(first) > paddingLeft) {
                val view = addView(recycler, wrap(getPosition(first) - 1), 0)
                layoutAt(view, getDecoratedLeft(first) - getDecoratedMeasuredWidth(view))
                first = view
            }
            while (childCount > 1 && getDecoratedLeft(getChildAt(childCount - 1)!!) > width - paddingRight) {
                removeAndRecycleViewAt(childCount - 1, recycler)
            }
        }
        return dx
    }

    override fun scrollToPosition(position: Int) {
        anchorPosition = wrap(position)
        anchorOffset = paddingLeft
        pendingScroll = true
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller = androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /** The shorter way round to [targetPosition]: negative is leftwards, positive rightwards. */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        if (childCount == 0) return null
        val current = getPosition(getChildAt(0)!!)
        val forward = wrap(targetPosition - current)
        val backward = itemCount - forward
        return PointF(if (forward <= backward) 1f else -1f, 0f)
    }
}
