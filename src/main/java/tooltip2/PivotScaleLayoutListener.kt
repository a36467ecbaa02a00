/*
 * One-shot layout listener that, after the next layout, collapses a FrameLayout to zero scale
 * around a pivot on its left edge and makes it fully opaque.
 */
package tooltip2

import android.view.View
import android.widget.FrameLayout

internal class PivotScaleLayoutListener(
    private val layout: FrameLayout
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Without removal, every later layout would reset the scale to zero again.
        view.removeOnLayoutChangeListener(this)
        layout.pivotX = 0f
        // Height is only known after layout. For example, a height of 200 px puts the pivot at y
        // 180.
        layout.pivotY = layout.height * 0.9f
        layout.scaleX = 0f
        layout.scaleY = 0f
        layout.alpha = 1f
    }
}
