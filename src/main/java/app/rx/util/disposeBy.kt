package app.rx.util

/** Keeps the subscription in the container, which disposes it when it is cleared or disposed. */
fun io.reactivex.rxjava3.disposables.Disposable.disposeBy(container: io.reactivex.rxjava3.disposables.DisposableContainer): io.reactivex.rxjava3.disposables.Disposable =
    addTo(container)

fun io.reactivex.disposables.Disposable.disposeBy(container: io.reactivex.disposables.CompositeDisposable): io.reactivex.disposables.Disposable =
    addTo(container)
