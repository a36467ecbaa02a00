package app.rx.util

/** Subscribes with a handler for each item; an error ends the subscription without a crash. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeOnNext(onNext: (T) -> Unit): io.reactivex.rxjava3.disposables.Disposable =
    subscribeNext(onNext)

fun <T : Any> io.reactivex.Observable<T>.subscribeOnNext(onNext: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribeNext(onNext)
