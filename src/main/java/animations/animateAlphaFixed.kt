package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** The dimmed opacity that animateAlphaFixed takes a view to. */
const val FIXED_ALPHA = 0.5f

/** Fades the view to the dimmed opacity FIXED_ALPHA over the duration. */
fun View.animateAlphaFixed(duration: Long): Animator =
    ObjectAnimator.ofFloat(this, View.ALPHA, FIXED_ALPHA).setDuration(duration)
