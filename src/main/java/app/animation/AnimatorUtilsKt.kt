package app.animation

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Removes all listeners, then adds one that calls [action] without parameters
 * when the animation ends; after running it, all listeners are removed again.
 */
internal fun Animator.addEndActionOnce(action: () -> Unit) {
    // Clearing first drops every earlier listener, including ones added elsewhere, so only this
    // end action remains.
    removeAllListeners()
    addListener(object : EmptyAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            action.invoke()
            // Removing after the call means a later restart of the animator runs the action no
            // more.
            removeAllListeners()
        }
    })
}

/**
 * Removes all listeners, then adds one that calls [onEnded] without parameters
 * when the animation ends. The listener stays attached.
 */
internal fun ValueAnimator.addEndAction(onEnded: (() -> Unit)) {
    // Earlier listeners are dropped; this one fires on every end, including after a restart.
    removeAllListeners()
    addListener(object : EmptyAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            onEnded.invoke()
        }
    })
}

/**
 * Invokes callback for the event of animation start or end.
 * After end triggered remove listener
 *
 * @param onStart the specified function [onStart] without parameters after start
 * @param onEnd the specified function [onEnd] without parameters after end
 */
internal fun Animator.addStartEndListener(
    onStart: () -> Unit = NoOpStartAction,
    onEnd: () -> Unit = NoOpEndAction
) {
    // Listeners already on the animator are kept; this one removes itself after the first end.
    addListener(CallbackAnimatorListener(this, onStart, onEnd))
}
