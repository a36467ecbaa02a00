package app.view.rx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Turns view clicks and touches into Observables. Clicks are throttled to one per 500 milliseconds
 * by default, and each click can be delayed until an Animator finishes.
 */
object AnimatorUtils {

    @JvmStatic
    fun touches(view: View): Observable<Int> = ViewTouchObservable(view)

    /**
     * With the default, clicks at 0, 200 and 600 ms yield events at 0 and 600 ms.
     */
    @JvmStatic
    fun clicks(view: View) = throttledClicks(view, 500, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun throttledClicks(view: View, throttle: Long, timeUnit: TimeUnit): Observable<Unit> =
        // Only the first click in each window passes, timed on the computation scheduler.
        ViewClickObservable(view).throttleFirst(throttle, timeUnit, Schedulers.computation())

    /** Each click plays [animation] and passes on once it has ended. */
    @JvmStatic
    fun clicksWithAnimator(view: View, animation: Animator): Observable<Unit> =
        clicks(view).flatMap {
            // Each click attaches its own listener and starts the shared animator. The listener
            // removes itself when the animation ends, then emits once and completes, so later runs
            // don't emit through it again.
            Observable.create<Unit> { emitter ->
                animation.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        animation.removeListener(this)
                        emitter.onNext(Unit)
                        emitter.onComplete()
                    }
                })
                animation.start()
            }
        }
}
