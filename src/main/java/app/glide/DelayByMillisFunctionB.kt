package app.glide

import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class DelayByMillisFunctionB(private val delayMillis: Long) : (js.d_2<Any?>) -> js.d_2<Any?> {
    /**
     * Same as DelayByMillisFunctionA: delayMillis is passed to d in milliseconds.
     */
    override fun invoke(observable: js.d_2<Any?>): js.d_2<Any?> = observable.d(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}
