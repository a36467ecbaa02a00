/*
 * Callback that sets the held FrameLayout to VISIBLE when invoked.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

class ShowFrameLayoutAction(private val layout: FrameLayout) : () -> Unit {
    override fun invoke() {
        layout.visibility = View.VISIBLE
    }
}
