/*
 * Maps a single's value through a callback of any kind.
 */
package app.reactive.single

import app.reactive.applyCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** The source's value through the mapper. */
class MappedFlow<T : Any>(source: SingleSource<T>, private val mapper: Any) : Single<Any>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        // A null result fails the single with IllegalStateException; a Consumer returns the value
        // itself after accepting it.
        source.map { value -> checkNotNull(applyCallback(mapper, value)) { "The mapper returned null" } }.subscribe(observer)
    }
}
