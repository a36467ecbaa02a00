/*
 * Relays animation start and end events to two callbacks.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackAnimatorListener(
    private val animator: Animator,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        onStart.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
        // Detaching here means a later restart of the animator calls neither callback.
        animator.removeListener(this)
    }
}
