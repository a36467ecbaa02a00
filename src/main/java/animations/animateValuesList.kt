package animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

/** Scales all the views together through the values over the duration. */
fun List<View>.animateValuesList(values: FloatArray, duration: Long): Animator =
    AnimatorSet().apply { playTogether(map { it.animateScaleUniform(values, duration) }) }
