package touch

import android.view.MotionEvent

/** A dialog that takes the touch events its host hands on to it. */
interface TouchEventDispatcher {
    fun dispatchTouchEvent2(ev: MotionEvent)
}
