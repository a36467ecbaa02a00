/*
 * Filters an RxJava 2 stream by a predicate of any callback kind.
 */
package app.reactive.observable

import app.reactive.testCallback
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/** The source's items the predicate accepts. */
class FilterFlow<T : Any>(source: ObservableSource<T>, private val predicate: Any) : Observable<T>() {
    private val source: Observable<T> = Observable.wrap(source)

    override fun subscribeActual(observer: Observer<in T>) {
        // A callback that yields no Boolean throws inside filter, which ends the stream with that
        // error.
        source.filter { testCallback(predicate, it) }.subscribe(observer)
    }
}
