package js

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.Consumer

/**
 * An Rx stream of values. The code's own sources extend it and emit through w; a stream built
 * with the operators below is an h_2 again, and it is an Rx Observable for everything else.
 */
abstract class h_2<T : Any> : Observable<T>() {

    /** Starts emitting to the observer. */
    abstract fun w(observer: Observer<in T>)

    override fun subscribeActual(observer: Observer<in T>) {
        w(observer)
    }

    /** The values delivered on the scheduler. */
    fun q(scheduler: Scheduler): h_2<T> = of(observeOn(scheduler))

    /** The subscription made on the scheduler. */
    fun x(scheduler: Scheduler): h_2<T> = of(subscribeOn(scheduler))

    /** Each value delayed by the time, on the scheduler. */
    fun f(time: Long, unit: TimeUnit, scheduler: Scheduler): h_2<T> = of(delay(time, unit, scheduler))

    /** Subscribes with the action for each value. */
    fun v(onNext: (T) -> Unit): io.reactivex.disposables.Disposable = subscribe { onNext(it) }

    /** Subscribes with the consumer for each value. */
    fun v(onNext: Consumer<in T>): io.reactivex.disposables.Disposable = subscribe { onNext.accept(it) }

    private class From<T : Any>(private val source: ObservableSource<T>) : h_2<T>() {
        override fun w(observer: Observer<in T>) = source.subscribe(observer)
    }

    companion object {
        /** The Rx source as an h_2. */
        @JvmStatic
        fun <T : Any> of(source: ObservableSource<T>): h_2<T> = source as? h_2<T> ?: From(source)

        /** One value, then the end. */
        @JvmStatic
        fun <T : Any> p(value: T): h_2<T> = of(Observable.just(value))

        /** Fails at once with the error. */
        @JvmStatic
        fun <T : Any> g(error: Throwable): h_2<T> = of(Observable.error(error))

        /** The values of the list, then the end. */
        @JvmStatic
        fun <T : Any> l(values: Iterable<T>): h_2<T> = of(Observable.fromIterable(values))

        /** 0, 1, 2... one each period, the first after one period. */
        @JvmStatic
        fun o(period: Long, unit: TimeUnit): h_2<Long> = of(Observable.interval(period, unit))

        /** 0, 1, 2... the first after the initial delay, then one each period. */
        @JvmStatic
        fun m(initialDelay: Long, period: Long, unit: TimeUnit): h_2<Long> = of(Observable.interval(initialDelay, period, unit))

        /** One 0 after the delay. */
        @JvmStatic
        fun z(delay: Long, unit: TimeUnit): h_2<Long> = of(Observable.timer(delay, unit))
    }
}
