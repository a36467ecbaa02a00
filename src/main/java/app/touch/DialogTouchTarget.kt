package app.touch

import android.view.MotionEvent

/** A view under a full-screen dialog that still gets the dialog's touches. */
interface DialogTouchTarget {
    fun dispatchDialogTouch(event: MotionEvent)
}
