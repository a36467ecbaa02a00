package app.reactive.single

import app.reactive.acceptCallback
import app.reactive.runCallback
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

/** Calls the callback when the request is subscribed (it starts), with the subscription. */
class ChainedFlow<T : Any>(source: SingleSource<T>, private val callback: Any) : Single<T>() {
    private val source: Single<T> = Single.wrap(source)

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.doOnSubscribe { acceptCallback(callback, it) }.subscribe(observer)
    }
}
