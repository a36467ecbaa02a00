/*
 * Typed preference contract with synchronous value, get, put and set. Changes arrive as an RxJava
 * Observable or as a callback on a given Scheduler, whose subscription is returned as a
 * Disposable.
 */
package app.prefs2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable

interface TypedPref<T : Any> {
    val value: T
    fun observe(scheduler: Scheduler, callback: (T) -> Unit): Disposable
    fun flow(): Observable<T>
    fun clear()
    fun get(): T
    fun put(value: T)
    fun set(value: T)
}
