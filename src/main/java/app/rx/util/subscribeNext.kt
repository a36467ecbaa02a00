package app.rx.util

/** Subscribes with a handler for each item; an error ends the subscription without a crash. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeNext(onNext: (T) -> Unit): io.reactivex.rxjava3.disposables.Disposable =
    subscribe({ onNext(it) }, { })

fun <T : Any> io.reactivex.Observable<T>.subscribeNext(onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribe({ onNext(it) }, { })
