package app.reactive.single

import app.reactive.acceptCallback
import app.reactive.runCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Calls the callback with the value when the source succeeds (its result is dropped), then passes the value on. */
class FlowMap<T : Any>(source: SingleSource<T>, private val callback: Any) : Single<T>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.doOnSuccess { acceptCallback(callback, it) }.subscribe(observer)
    }
}
