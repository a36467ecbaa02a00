/*
 * Callback that sets the FrameLayout VISIBLE, the same effect as ShowFrameLayoutAction.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

class ShowFrameLayoutAlsoAction(private val layout: FrameLayout) : () -> Unit {
    override fun invoke() {
        layout.visibility = View.VISIBLE
    }
}
