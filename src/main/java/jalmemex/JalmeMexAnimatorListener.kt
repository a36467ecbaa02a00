/*
 * Listener that acts only on the end event. It runs onEnd, then removes every listener from the
 * held ObjectAnimator, itself included, so a later run of that animator does not call onEnd again.
 */
package jalmemex

import android.animation.Animator
import android.animation.ObjectAnimator

class JalmeMexAnimatorListener(
    private val onEnd: () -> Unit,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        onEnd()
        // this.animator is the constructor's animator, not the callback parameter that shadows it.
        this.animator.removeAllListeners()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
