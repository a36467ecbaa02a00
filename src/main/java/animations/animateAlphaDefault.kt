package animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Fades the view to full opacity over the duration. */
fun View.animateAlphaDefault(duration: Long): Animator =
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(duration)
