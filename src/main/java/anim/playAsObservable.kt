package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Starts [animator] on each press (click) of the view and emits, on the main thread, each time it
 * ends; disposing cancels it and drops the press listener. The view is the pressed one.
 */
fun View.playAsObservable(animator: Animator): Observable<Unit> = Observable.create { emitter ->
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            emitter.onNext(Unit)
        }
    }
    animator.addListener(listener)
    emitter.setCancellable {
        animator.removeListener(listener)
        animator.cancel()
        setOnClickListener(null)
    }
    setOnClickListener {
        // A list card's holder drops the animator's listeners when the list recycles it; the press
        // of the card bound again puts this one back.
        animator.removeListener(listener)
        animator.addListener(listener)
        animator.start()
    }
}
