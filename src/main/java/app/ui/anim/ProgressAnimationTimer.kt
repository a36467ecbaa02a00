/*
 * Drives an endless progress arc. Each 800 ms cycle sweeps the angle, then flips the direction and
 * starts a fresh timer while the view stays attached.
 */
package app.ui.anim

import android.os.CountDownTimer
import com.synorio.norbevex.apputils.views.InfiniteCircularProgressView

class ProgressAnimationTimer(private val view: InfiniteCircularProgressView) : CountDownTimer(800, 25) {
    override fun onFinish() {
        if (view.isAttachedToWindow) {
            view.clockwise = !view.clockwise
            ProgressAnimationTimer(view).start()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!view.isAttachedToWindow) {
            // Cancelling here skips onFinish, so a detached view chains no further timer.
            cancel()
            return
        }

        view.apply {
            // With 200 ms left, the sweep is 270 degrees when not clockwise and 90 degrees when
            // clockwise.
            val timeRemaining = if (!clockwise) 800 - millisUntilFinished else millisUntilFinished
            sweepAngle = (360 * (timeRemaining / 800f))
            invalidate()
        }
    }
}
