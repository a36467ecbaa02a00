package app.rx.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/** Subscribing helpers called in their Java-facing form (RxExtensionsKt.x(source, ...)). */
object RxExtensionsKt {

    /** Subscribes with handlers for the result and the error; without an error handler errors are dropped. */
    @JvmStatic
    @JvmOverloads
    fun <T : Any> subscribeSafely(source: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit = {}): Disposable =
        source.subscribe({ onSuccess(it) }, { onError(it) })

    /** Subscribes with a handler for the result; errors are dropped. */
    @JvmStatic
    fun <T : Any> subscribeWithHandler(source: Single<T>, handler: (T) -> Unit): Disposable =
        source.subscribe({ handler(it) }, { })
}
