package animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Runs through the values over the duration, handing each to setter with the view's constraint
 * layout params (a bias or a guide percent) and laying the view out again.
 */
fun View.animateConstraintParams(
    values: FloatArray,
    duration: Long,
    setter: (ConstraintLayout.LayoutParams, Float) -> Unit,
): Animator = ValueAnimator.ofFloat(*values).setDuration(duration).apply {
    addUpdateListener {
        val params = layoutParams as ConstraintLayout.LayoutParams
        setter(params, it.animatedValue as Float)
        layoutParams = params
    }
}
