package app.rx.util

/** Subscribes with a handler for the result; an error ends the subscription without a crash. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.subscribeSafely(onSuccess: (T) -> Unit = {}): io.reactivex.rxjava3.disposables.Disposable =
    subscribe({ onSuccess(it) }, { })

fun <T : Any> io.reactivex.Single<T>.subscribeSafely(onSuccess: (T) -> Unit = {}): io.reactivex.disposables.Disposable =
    subscribe({ onSuccess(it) }, { })

fun io.reactivex.rxjava3.core.Completable.subscribeSafely(onComplete: () -> Unit = {}): io.reactivex.rxjava3.disposables.Disposable =
    subscribe({ onComplete() }, { })
