package app.glide

import java.util.concurrent.TimeUnit

class DelayByMillisFunctionA(private val delayMillis: Long) : (js.d_2<Any?>) -> js.d_2<Any?> {
    /**
     * Passes delayMillis to d in milliseconds, with ht.a_2.a as the third argument.
     */
    override fun invoke(observable: js.d_2<Any?>): js.d_2<Any?> = observable.d(delayMillis, TimeUnit.MILLISECONDS, ht.a_2.a)
}
