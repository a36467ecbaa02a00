/*
 * Disposes a subscription, for RxJava 3 and RxJava 2 disposables alike.
 */
package app.rx.util

/** Ends the subscription. */
fun io.reactivex.rxjava3.disposables.Disposable.cancel() = dispose()

fun io.reactivex.disposables.Disposable.cancel() = dispose()
