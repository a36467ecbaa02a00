/*
 * One-shot layout listener: on the first layout change it detaches itself, then sets the button's
 * idle resource.
 */
package controlbutton.ui

import android.view.View
import com.synorio.norbevex.ui.control_button.ControlButton

class LayoutChangeRemover(private val button: ControlButton) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        // Skipped in edit mode, such as layout editor previews.
        if (!button.isInEditMode) button.setIdleResource(true)
    }
}
