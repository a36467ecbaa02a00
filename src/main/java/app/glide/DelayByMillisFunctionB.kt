package app.glide

import java.util.concurrent.TimeUnit

class DelayByMillisFunctionB(private val delayMillis: Long) : (js.d_2<Any?>) -> js.d_2<Any?> {
    /**
     * Same as DelayByMillisFunctionA: delayMillis is passed to d in milliseconds.
     */
    override fun invoke(observable: js.d_2<Any?>): js.d_2<Any?> = observable.d(delayMillis, TimeUnit.MILLISECONDS, ht.a_2.a)
}
