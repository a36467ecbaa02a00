package app.rx

/** Subscribes for the side effects only: the result is dropped and an error ends it without a crash. */
fun io.reactivex.rxjava3.core.Completable.subscribeDefault(): io.reactivex.rxjava3.disposables.Disposable = subscribe({ }, { })

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.subscribeDefault(): io.reactivex.rxjava3.disposables.Disposable = subscribe({ }, { })

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.subscribeDefault(): io.reactivex.rxjava3.disposables.Disposable = subscribe({ }, { })

fun io.reactivex.Completable.subscribeDefault(): io.reactivex.disposables.Disposable = subscribe({ }, { })

fun <T : Any> io.reactivex.Single<T>.subscribeDefault(): io.reactivex.disposables.Disposable = subscribe({ }, { })
