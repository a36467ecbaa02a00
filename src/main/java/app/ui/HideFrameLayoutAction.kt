/*
 * Callback that sets the held FrameLayout to GONE, removing it from layout.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

class HideFrameLayoutAction(private val layout: FrameLayout) : () -> Unit {
    override fun invoke() {
        layout.visibility = View.GONE
    }
}
