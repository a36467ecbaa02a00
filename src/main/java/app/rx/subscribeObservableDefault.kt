package app.rx

/** Subscribes for the side effects only: items are dropped and an error ends it without a crash. */
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeObservableDefault(): io.reactivex.rxjava3.disposables.Disposable =
    subscribe({ }, { })

fun <T : Any> io.reactivex.Observable<T>.subscribeObservableDefault(): io.reactivex.disposables.Disposable =
    subscribe({ }, { })
