package com.synorio.norbevex

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A finger's press as the user makes it: down, then up, at the centre of [view] as it is drawn on
 * screen, sent to the root of its window (the activity's or the dialog's decor view). The press
 * reaches whichever view is on top at that point, so pressing a covered or unplaced control fails.
 * A window over the view's own (a full-screen dialog) takes the press when it is given as [window].
 */
object Finger {
    private const val FRAME_MILLIS = 17L

    fun press(view: View, window: View = view.rootView) {
        // The screen is drawn (a frame passes) before the user can see and press it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS))
        val name = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.toString()
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name has no size", view.width > 0 && view.height > 0)
        val root = window
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val rootAt = IntArray(2).also { root.getLocationOnScreen(it) }
        val x = at[0] - rootAt[0] + view.width / 2f
        val y = at[1] - rootAt[1] + view.height / 2f
        assertTrue("$name's centre ($x, $y) is off its window", x >= 0 && y >= 0 && x < root.width && y < root.height)
        // The window is drawn once, as a device draws it before a finger can reach it: a view that throws in drawing fails here.
        root.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        // A frame passes after the release too: a press that redraws the control waits for the next frame before its click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS))
    }
}
