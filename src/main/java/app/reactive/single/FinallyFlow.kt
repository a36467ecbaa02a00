package app.reactive.single

import app.reactive.acceptCallback
import app.reactive.runCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Runs the action once the source has succeeded, failed or been disposed. */
class FinallyFlow<T : Any>(source: SingleSource<T>, private val action: Any) : Single<T>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.doFinally { runCallback(action) }.subscribe(observer)
    }
}
