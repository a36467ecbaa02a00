/*
 * On each global layout pass, measures how far the window's visible frame bottom sits above the
 * stored screen height, then reports the keyboard height when the keyboard opens and 0 when it
 * closes.
 */
package app.ui.util

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicReference

class KeyboardVisibilityListener(
    val lifecycleOwner: LifecycleOwner,
    val layout: LinearLayout,
    val visibleFrame: Rect,
    val screenHeight: Int,
    val keyboardOpen: AtomicReference<Boolean?>,
    val listener: (Int) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) { // DESTROYED
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        layout.getWindowVisibleDisplayFrame(visibleFrame)
        val bottomDiff = screenHeight - visibleFrame.bottom
        // With screenHeight 2000, a bottom of 1200 gives 800, which is over the 300 threshold, so
        // 800 is reported once; keyboardOpen suppresses repeats until the state changes.
        if (bottomDiff > screenHeight * 0.15 && keyboardOpen.get() != true) { // keyboard open
            keyboardOpen.set(true)
            listener(bottomDiff)
        } else if (bottomDiff <= screenHeight * 0.15 && keyboardOpen.get() == true) { // keyboard closed
            keyboardOpen.set(false)
            listener(0)
        }
    }
}
