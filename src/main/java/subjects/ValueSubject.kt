package subjects

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * A value that can be read at any time and observed: new observers get the current value first,
 * then each new one (RxJava's BehaviorSubject), under the names its users call.
 */
class ValueSubject<T : Any> private constructor(private val subject: BehaviorSubject<T>) : Observable<T>() {
    val value: T? get() = subject.value

    fun onNext(value: T) = subject.onNext(value)

    /** Sets a new value (the name some callers use). */
    fun c(value: T) = subject.onNext(value)

    /** The current value (the name some callers use). */
    fun C(): T? = subject.value

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    companion object {
        @JvmStatic
        fun <T : Any> createDefault(value: T): ValueSubject<T> = ValueSubject(BehaviorSubject.createDefault(value))
    }
}
