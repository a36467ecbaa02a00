package app.view.rx

import adapter.FunctionAdapter
import android.animation.Animator
import android.view.View
import java.util.concurrent.TimeUnit
import js.m_2
import vs.r0_2

object AnimatorUtils {
    @JvmStatic
    fun touches(view: View): vs.h_2<Int> = vs.h_2(ViewTouchObservable(view).s(1))

    /**
     * Uses a 500 millisecond window passed to throttledClicks.
     */
    @JvmStatic
    fun clicks(view: View) = throttledClicks(view, 500, TimeUnit.MILLISECONDS)

    @JvmStatic
    fun throttledClicks(view: View, throttle: Long, timeUnit: TimeUnit): r0_2<Unit> {
        val clickObservable = ViewClickObservable(view).s(Unit)
        // A null scheduler fails here with an exception rather than later inside the returned
        // stream.
        val scheduler: m_2 = ht.a_2.a ?: throw NullPointerException("scheduler is null")
        return r0_2(throttle, clickObservable, scheduler, timeUnit)
    }

    @JvmStatic
    fun clicksWithAnimator(view: View, animation: Animator): js.h_2<Unit> =
        clicks(view).i(FunctionAdapter(2) { _: Unit ->
            vs.c_2(androidx.core.app.b_2(animation, 3))
        })
}
