package ts

import js.d_2
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** A Reactive Streams publisher as the project's Flowable: each subscriber subscribes to it. */
class i_2<T>(private val source: Publisher<T>) : d_2<T>() {
    override fun subscribeActual(subscriber: Subscriber<in T>) = source.subscribe(subscriber)
}
