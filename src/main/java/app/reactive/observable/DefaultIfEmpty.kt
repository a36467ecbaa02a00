package app.reactive.observable

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * The source's first item; when the source completes empty, the default value, or
 * NoSuchElementException when there is none.
 */
class DefaultIfEmpty<T : Any>(source: ObservableSource<T>, private val defaultValue: T?) : Single<T>() {
    private val source: Observable<T> = Observable.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        (if (defaultValue != null) source.first(defaultValue) else source.firstOrError()).subscribe(observer)
    }
}
