package app.glide

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class DelayByMillisFunctionA(private val delayMillis: Long) : (Flowable<Any?>) -> Flowable<Any?> {
    /**
     * Passes delayMillis to delay in milliseconds, with Schedulers.computation() as the third argument.
     */
    override fun invoke(observable: Flowable<Any?>): Flowable<Any?> = observable.delay(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}
