package js

import io.reactivex.Flowable
import io.reactivex.Scheduler
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import java.util.concurrent.TimeUnit

/** An Rx stream of values with back-pressure. */
abstract class d_2<T> : Flowable<T>() {

    /** Each value delayed by the time, on the scheduler. */
    fun d(time: Long, unit: TimeUnit, scheduler: Scheduler): d_2<T> = of(delay(time, unit, scheduler))

    private class From<T>(private val source: Publisher<T>) : d_2<T>() {
        override fun subscribeActual(subscriber: Subscriber<in T>) = source.subscribe(subscriber)
    }

    companion object {
        /** The buffer size the streams use by default. */
        @JvmField
        val c: Int = Flowable.bufferSize()

        @JvmStatic
        fun <T> of(source: Publisher<T>): d_2<T> = source as? d_2<T> ?: From(source)
    }
}
