/*
 * Counts down millisInFuture in 50 ms ticks, shrinking the view's sweep angle toward zero. It then
 * marks the view finished, scales it away over 350 ms and runs onFinished.
 */
package app.ui.anim

import android.os.CountDownTimer
import com.synorio.norbevex.apputils.views.PieChartTimerView

class PieChartTimer(private val millisInFuture: Long, private val view: PieChartTimerView, private val onFinished: () -> Unit)
    : CountDownTimer(millisInFuture, 50) {

    override fun onFinish() {
        with(view) {
            isFinished = true
            animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(350)
                .start()
        }

        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The angle starts near -360; with half the time left it is -180.
        view.sweepAngle = -360 * (millisUntilFinished.toFloat() / millisInFuture)
        view.invalidate()
    }
}
