/*
 * Wraps Single.timer on a chosen scheduler.
 */
package app.reactive.single

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.TimeUnit

/** Succeeds with 0 after the delay, on the scheduler. */
class TimerFlow(private val delay: Long, private val unit: TimeUnit, private val scheduler: Scheduler) : Single<Long>() {
    override fun subscribeActual(observer: SingleObserver<in Long>) {
        // Each subscription starts its own delay; disposing before it ends cancels the timer, and
        // nothing is emitted.
        Single.timer(delay, unit, scheduler).subscribe(observer)
    }
}
