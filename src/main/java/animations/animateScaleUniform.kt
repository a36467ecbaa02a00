package animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

/** Scales the view evenly in both directions through the values over the duration. */
fun View.animateScaleUniform(values: FloatArray, duration: Long): Animator =
    ValueAnimator.ofFloat(*values).setDuration(duration).apply {
        addUpdateListener {
            val scale = it.animatedValue as Float
            scaleX = scale
            scaleY = scale
        }
    }
