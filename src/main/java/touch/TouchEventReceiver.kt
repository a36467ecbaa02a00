package touch

import android.view.MotionEvent

/** A screen that takes the touch events its host hands on to it. */
interface TouchEventReceiver {
    fun dispatchTouchEvent(event: MotionEvent)
}
