package animations

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/** Fades all the views in together over the duration. */
fun fadeInList(duration: Long, views: List<View>): Animator =
    AnimatorSet().apply { playTogether(views.map { ObjectAnimator.ofFloat(it, View.ALPHA, 0f, 1f).setDuration(duration) }) }
