package js

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The observer of an h_2 stream, as the code's own sources call it: a hands over the disposable
 * that ends the subscription, c a value, b an error, d the end.
 */
interface l_2<T : Any> : Observer<T> {
    fun a(disposable: Disposable) = onSubscribe(disposable)

    fun c(value: T) = onNext(value)

    fun b(error: Throwable) = onError(error)

    fun d() = onComplete()

    /** An Rx observer seen as an l_2. */
    class Of<T : Any>(private val observer: Observer<in T>) : l_2<T> {
        override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)

        override fun onNext(t: T) = observer.onNext(t)

        override fun onError(e: Throwable) = observer.onError(e)

        override fun onComplete() = observer.onComplete()
    }
}
