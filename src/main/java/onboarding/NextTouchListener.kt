/*
 * Turns raw touches on the onboarding Next button into a press effect and a page advance. onTouch
 * returns true for every event, so it consumes the whole gesture itself and needs no separate
 * click listener.
 */
package onboarding

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.synorio.norbevex.util.view.OnboardingView

/** The onboarding "Next" button: dims while pressed and advances when released on it. */
open class NextTouchListener(
    private val button: ImageView,
    private val view: OnboardingView,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> button.alpha = PRESSED_ALPHA
            MotionEvent.ACTION_UP -> {
                button.alpha = 1f
                // The bounds are checked in the view's local coordinates. On a 100 by 40 view,
                // lifting at x = 120 restores full alpha but does not advance, which lets the user
                // cancel by dragging off the button.
                if (event.x >= 0f && event.x <= v.width && event.y >= 0f && event.y <= v.height) view.advance()
            }
            MotionEvent.ACTION_CANCEL -> button.alpha = 1f
        }
        return true
    }

    private companion object {
        const val PRESSED_ALPHA = 0.7f
    }
}
