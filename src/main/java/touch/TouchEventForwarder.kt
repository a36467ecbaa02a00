package touch

import android.view.MotionEvent

/** A dialog that takes the touch events its host forwards to it. */
interface TouchEventForwarder {
    fun forwardTouchEvent(event: MotionEvent)
}
