package js

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * An Rx stream of one value or an error, as the network calls and repositories give it out. A
 * stream built with the operators below is an n_2 again, and it is an Rx Single for the rest.
 */
abstract class n_2<T> : Single<T>() {

    /** The subscription made on the scheduler. */
    fun g(scheduler: Scheduler): n_2<T> = of(subscribeOn(scheduler))

    /** The value delivered on the scheduler. */
    fun e(scheduler: Scheduler): n_2<T> = of(observeOn(scheduler))

    private class From<T>(private val source: SingleSource<T>) : n_2<T>() {
        override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
    }

    companion object {
        /** The Rx source as an n_2. */
        @JvmStatic
        fun <T> of(source: SingleSource<T>): n_2<T> = source as? n_2<T> ?: From(source)

        /** The value at once. */
        @JvmStatic
        fun <T> d(value: T): n_2<T> = of(Single.just(value))

        /** Fails at once with the error. */
        @JvmStatic
        fun <T> c(error: Throwable): n_2<T> = of(Single.error(error))

        /** Both values, once both are there, combined by the function. */
        @JvmStatic
        fun <A : Any, B : Any, R : Any> i(first: SingleSource<A>, second: SingleSource<B>, combine: (A, B) -> R): n_2<R> =
            of(Single.zip(first, second, BiFunction<A, B, R> { a, b -> combine(a, b) }))
    }
}
