/*
 * Counts down durationMs in 50 ms ticks, redrawing a ring timer whose sweep shrinks toward zero.
 * When it finishes, it invokes the optional finish callback.
 */
package app.view

import android.os.CountDownTimer
import com.synorio.norbevex.util.view.RingTimerView

class RingTimerCountDown(
    private val durationMs: Long,
    private val view: RingTimerView,
    private val onFinished: (() -> Unit)?,
) : CountDownTimer(durationMs, 50L) {

    override fun onFinish() {
        view.sweepAngle = 0L * -360.0f / durationMs
        view.invalidate()
        onFinished?.invoke()
    }

    /**
     * Example: with 3000 ms total and 1500 ms left, the sweep is -180 degrees.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Negative sweep proportional to the time remaining.
        view.sweepAngle = millisUntilFinished * -360.0f / durationMs
        view.invalidate()
    }
}
