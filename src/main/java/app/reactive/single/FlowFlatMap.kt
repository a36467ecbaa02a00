package app.reactive.single

import app.reactive.applyCallback
import app.reactive.toSingle
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Runs the request the mapper makes from the source's value, and succeeds with that request's value. */
class FlowFlatMap<T : Any>(source: SingleSource<T>, private val mapper: Any) : Single<Any>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        source.flatMap { value -> toSingle(applyCallback(mapper, value)) }.subscribe(observer)
    }
}
