/*
 * On each global layout pass, checks whether the soft keyboard appears to be up and calls onOpened
 * if so, again on every pass while it stays up.
 */
package app.norbevex

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    val activity: Activity,
    val onOpened: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val r = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = activity.window.decorView.height
        // The keyboard counts as visible when the part below the visible frame is more than 13.99%
        // of the decor height: at 2000 px, a frame ending at 1200 hides 800, which is above 279.8.
        val isVisible = (screenHeight - r.bottom) > screenHeight * KEYBOARD_VISIBLE_THRESHOLD
        if (isVisible) onOpened() else Unit
    }

    private companion object {
        const val KEYBOARD_VISIBLE_THRESHOLD = 0.1399
    }
}
