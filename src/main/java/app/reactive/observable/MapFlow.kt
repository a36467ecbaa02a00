/*
 * Maps a stream through a callback of any kind.
 */
package app.reactive.observable

import app.reactive.applyCallback
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** Each of the source's items through the mapper. */
class MapFlow<T : Any>(source: ObservableSource<T>, private val mapper: Any) : Observable<Any>() {
    private val source: Observable<T> = Observable.wrap(source)

    override fun subscribeActual(observer: Observer<in Any>) {
        // RxJava 2 rejects null items, so a null result fails the stream; a Consumer passes each
        // item through unchanged.
        source.map { value -> checkNotNull(applyCallback(mapper, value)) { "The mapper returned null" } }.subscribe(observer)
    }
}
