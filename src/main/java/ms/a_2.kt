package ms

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A bag of subscriptions that are cancelled together, under the names the code uses: add or c
 * puts one in, d() cancels all (and any added later at once), d tells whether that has happened.
 */
class a_2 : Disposable {

    private val composite = CompositeDisposable()

    val d: Boolean
        get() = composite.isDisposed

    fun d() = composite.dispose()

    fun add(disposable: Disposable): Boolean = composite.add(disposable)

    fun c(disposable: Disposable): Boolean = composite.add(disposable)

    /** An RxJava 2 subscription, cancelled with the others. */
    fun add(disposable: io.reactivex.disposables.Disposable): Boolean =
        composite.add(Disposable.fromAction(disposable::dispose))

    /** Cancels the subscriptions held so far and keeps taking new ones. */
    fun clear() = composite.clear()

    override fun dispose() = composite.dispose()

    override fun isDisposed(): Boolean = composite.isDisposed
}
