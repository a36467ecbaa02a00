package app.reactive.single

import app.reactive.acceptCallback
import app.reactive.runCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Calls the handler with the error when the source fails; the error goes on to the subscriber. */
class HandledFlow<T : Any>(source: SingleSource<T>, private val handler: Any) : Single<T>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.doOnError { acceptCallback(handler, it) }.subscribe(observer)
    }
}
