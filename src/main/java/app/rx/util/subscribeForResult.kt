package app.rx.util

/** Subscribes with a handler for the result; an error ends the subscription without a crash. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.subscribeForResult(onResult: (T) -> Unit): io.reactivex.rxjava3.disposables.Disposable =
    subscribe({ onResult(it) }, { })

fun <T : Any> io.reactivex.Single<T>.subscribeForResult(onResult: (T) -> Unit): io.reactivex.disposables.Disposable =
    subscribe({ onResult(it) }, { })
