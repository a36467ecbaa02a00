package app.view.rx

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import js.h_2
import io.reactivex.schedulers.Schedulers

object AnimatorUtils {

    @JvmStatic
    fun touches(view: View): h_2<Int> = ViewTouchObservable(view)

    /**
     * Uses a 500 millisecond window passed to throttledClicks.
     */
    @JvmStatic
    fun clicks(view: View) = throttledClicks(view, 500, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun throttledClicks(view: View, throttle: Long, timeUnit: TimeUnit): h_2<Unit> =
        // Only the first click in each window passes, timed on the computation scheduler.
        h_2.of(ViewClickObservable(view).throttleFirst(throttle, timeUnit, Schedulers.computation()))

    /** Each click plays [animation] and passes on once it has ended. */
    @JvmStatic
    fun clicksWithAnimator(view: View, animation: Animator): h_2<Unit> =
        h_2.of(clicks(view).flatMap {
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
        })
}
