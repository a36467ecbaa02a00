package app.glide

import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class DelayByMillisFunctionA(private val delayMillis: Long) : (js.d_2<Any?>) -> js.d_2<Any?> {
    /**
     * Passes delayMillis to d in milliseconds, with Schedulers.computation() as the third argument.
     */
    override fun invoke(observable: js.d_2<Any?>): js.d_2<Any?> = observable.d(delayMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
}
