package animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** Fades all the views out together over the duration. */
fun fadeOutList(duration: Long, views: List<View>): Animator =
    AnimatorSet().apply { playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f).setDuration(duration) }) }
