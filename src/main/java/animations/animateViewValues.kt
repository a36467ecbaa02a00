package animations

import android.animation.Animator
import android.view.View

/** Scales the view through the values over the duration, like animateScaleUniform. */
fun View.animateViewValues(values: FloatArray, duration: Long): Animator = animateScaleUniform(values, duration)
