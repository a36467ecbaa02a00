/*
 * Subclasses override only the events they need, and all four callbacks do nothing by default.
 */
package app.animation

import android.animation.Animator

/**
 * Empty call method for [Animator.AnimatorListener]
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    /**
     * These are final, so subclasses cannot react to cancel or repeat.
     */
    final override fun onAnimationCancel(animation: Animator) = Unit
    final override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
}
