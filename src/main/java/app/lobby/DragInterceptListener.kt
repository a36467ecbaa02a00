/*
 * Makes a RecyclerView claim touch events while it is being dragged, so its child items don't
 * receive them mid-scroll.
 */
package app.lobby

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class DragInterceptListener : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
    }
}
