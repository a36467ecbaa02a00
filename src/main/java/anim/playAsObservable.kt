package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.rxjava3.core.Single

/**
 * Starts [animator] on subscription and emits once, on the main thread, when it ends; disposing
 * before the end cancels it. The view is the animation's target and is only read for its thread.
 */
fun View.playAsObservable(animator: Animator): Single<Unit> = Single.create { emitter ->
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            animation.removeListener(this)
            emitter.onSuccess(Unit)
        }
    }
    animator.addListener(listener)
    emitter.setCancellable {
        animator.removeListener(listener)
        animator.cancel()
    }
    post { animator.start() }
}
