package app.ui.util

import android.animation.ValueAnimator
import android.view.View

/** Scales this view through [keyframes] over [duration]; see ViewAnimations.animateRepeating. */
fun View.animateRepeating(
    keyframes: FloatArray,
    duration: Long,
    repeatMode: Int = ValueAnimator.REVERSE,
    repeatCount: Int = 0
): ValueAnimator = ViewAnimations.animateRepeating(this, *keyframes, duration = duration, repeatMode = repeatMode, repeatCount = repeatCount)
