package app.glide

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class DelayByMillisFunctionB(private val delayMillis: Long) : (Flowable<Any?>) -> Flowable<Any?> {
    /**
     * Same as DelayByMillisFunctionA: delayMillis is passed to delay in milliseconds.
     */
    override fun invoke(observable: Flowable<Any?>): Flowable<Any?> = observable.delay(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}
