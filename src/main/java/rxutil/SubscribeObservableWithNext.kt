package rxutil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Hands each item to [onNext]; an error ends the stream without reaching the caller. */
fun <T : Any> Observable<T>.subscribeObservableWithNext(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { })
