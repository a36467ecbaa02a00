/*
 * Smooth scroller that aligns the target item's top with the list's top and moves at a fixed 0.3
 * ms per pixel, so 1000 px take 300 ms.
 */
package app.scroll

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SnapToStartScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 0.3f
    }
}
