package app.reactive.single

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import java.util.concurrent.TimeUnit

/** Succeeds with 0 after the delay, on the scheduler. */
class TimerFlow(private val delay: Long, private val unit: TimeUnit, private val scheduler: Scheduler) : Single<Long>() {
    override fun subscribeActual(observer: SingleObserver<in Long>) {
        Single.timer(delay, unit, scheduler).subscribe(observer)
    }
}
