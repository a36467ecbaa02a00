package app.reactive.subjects

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * A value that can be read at any time and observed: new observers get the current value first,
 * then each new one (RxJava's BehaviorSubject).
 */
class StateHolder<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Observable<T>() {

    fun getValue(): T? = subject.value

    fun onNext(value: T) = subject.onNext(value)

    /** The current value (the name some callers use). */
    fun C(): T? = subject.value

    /** Sets a new value (the name some callers use). */
    fun c(value: T) = subject.onNext(value)

    override fun subscribeActual(observer: Observer<in T>) {
        subject.subscribe(observer)
    }

    companion object {
        @JvmStatic
        fun <T : Any> of(initial: T): StateHolder<T> = StateHolder(BehaviorSubject.createDefault(initial))

        @JvmStatic
        fun <T : Any> create(): StateHolder<T> = StateHolder(BehaviorSubject.create())
    }
}
