package animations

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

private const val TURN_MS = 12_000L

/** Turns the view round and round while it is shown, speed turns every twelve seconds. */
fun View.rotate(speed: Int) {
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = TURN_MS / speed.coerceAtLeast(1)
        interpolator = LinearInterpolator()
        repeatCount = ValueAnimator.INFINITE
    }.start()
}
