/*
 * Keeps a typed SharedPreferences value and mirrors it in an RxJava BehaviorSubject, which replays
 * its latest value to each new subscriber. Subclasses supply get and put for one key. Only set and
 * clear push to the subject. put, the delegate methods and setValue change storage alone, so
 * observers miss those writes.
 */
package app.model

import android.content.SharedPreferences
import app.prefs2.TypedPref
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlin.reflect.KProperty

abstract class SharedPrefsBase<T : Any>(protected val preferences: SharedPreferences) : TypedPref<T> {

    /**
     * Shared by every write; apply updates memory at once and disk in the background.
     */
    protected val editor: SharedPreferences.Editor = preferences.edit()

    private val backingStore: BehaviorSubject<T> = BehaviorSubject.create()

    init {
        seedSubject()
    }

    fun delegateGet(@Suppress("UNUSED_PARAMETER") property: KProperty<*>): T {
        return get()
    }

    fun delegateSet(@Suppress("UNUSED_PARAMETER") property: KProperty<*>, value: T) {
        put(value)
    }

    fun seedSubject() {
        val initValue: T? = get()
        if (initValue != null) {
            backingStore.onNext(initValue)
        }
    }

    abstract override fun get(): T

    abstract override fun put(value: T)

    override val value: T
        get() = get()

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()

    /** A null (for a nullable property) removes the stored value, so reads give the default again. */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        if (value != null) put(value) else remove()
    }

    /**
     * This base version does nothing, so a null assigned through setValue leaves storage unchanged
     * unless a subclass overrides it.
     */
    protected open fun remove() {}

    override fun set(value: T) {
        put(value)
        backingStore.onNext(value)
    }

    override fun flow(): Observable<T> {
        return backingStore.hide()
    }

    /**
     * doOnError runs the no-op handler, but it does not stop the error from reaching the
     * subscriber.
     */
    override fun observe(scheduler: Scheduler, mapper: (T) -> Unit): Disposable {
        val source: Observable<T> = backingStore.distinctUntilChanged().observeOn(scheduler)
        val withErrorHandler: Observable<T> = source.doOnError { IgnoreThrowableFirst(it) }
        return withErrorHandler.subscribe { mapper(it) }
    }

    /**
     * Deletes nothing: it rewrites the current stored value and republishes it, and observe drops
     * that value if it equals the last one.
     */
    override fun clear() {
        val existingPref: T = get()
        put(existingPref)
        val nextPref: T = get()
        backingStore.onNext(nextPref)
    }

    // Emits only values published after subscribing, skipping the current one.
    fun observeWith(scheduler: Scheduler, store: (Int) -> Unit): Disposable {
        val changes: Observable<T> = backingStore.skip(1)
        val source: Observable<T> = changes.distinctUntilChanged().observeOn(scheduler)

        return source
            .doOnError { IgnoreThrowableSecond(it) }
            .subscribe { store(it as Int) }
    }
}
