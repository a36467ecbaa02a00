package app.util.rx

/** Keeps the subscription in the container, which disposes it when it is cleared. */
fun io.reactivex.rxjava3.disposables.Disposable.saveTo(container: io.reactivex.rxjava3.disposables.CompositeDisposable) {
    container.add(this)
}

/** Keeps the subscription in the container, which disposes it when it is cleared. */
fun io.reactivex.disposables.Disposable.saveTo(container: io.reactivex.disposables.CompositeDisposable) {
    container.add(this)
}
