package app.rx.util

/** Ends the subscription when there is one that still runs. */
fun io.reactivex.rxjava3.disposables.Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}

fun io.reactivex.disposables.Disposable?.disposeSafely() {
    if (this != null && !isDisposed) dispose()
}
