package app.reactive

/*
 * The app's callbacks come as RxJava 2 or RxJava 3 functional objects (Function, Consumer,
 * Predicate, BiFunction, Action) or as Kotlin functions; the reactive operators here take any of
 * them and call it with the call each kind has.
 */

@Suppress("UNCHECKED_CAST")
internal fun applyCallback(callback: Any, value: Any?): Any? = when (callback) {
    is io.reactivex.functions.Function<*, *> -> (callback as io.reactivex.functions.Function<Any, Any>).apply(value as Any)
    is io.reactivex.rxjava3.functions.Function<*, *> -> (callback as io.reactivex.rxjava3.functions.Function<Any, Any>).apply(value as Any)
    is io.reactivex.functions.Consumer<*> -> { (callback as io.reactivex.functions.Consumer<Any>).accept(value as Any); value }
    is io.reactivex.rxjava3.functions.Consumer<*> -> { (callback as io.reactivex.rxjava3.functions.Consumer<Any>).accept(value as Any); value }
    is Function1<*, *> -> (callback as (Any?) -> Any?).invoke(value)
    else -> throw IllegalArgumentException("Not a callback of one value: $callback")
}

/** Calls a consumer-like callback for its effect; a function-like one is applied and its result dropped. */
@Suppress("UNCHECKED_CAST")
internal fun acceptCallback(callback: Any, value: Any?) {
    when (callback) {
        is io.reactivex.functions.Consumer<*> -> (callback as io.reactivex.functions.Consumer<Any>).accept(value as Any)
        is io.reactivex.rxjava3.functions.Consumer<*> -> (callback as io.reactivex.rxjava3.functions.Consumer<Any>).accept(value as Any)
        else -> applyCallback(callback, value)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun testCallback(callback: Any, value: Any?): Boolean = when (callback) {
    is io.reactivex.functions.Predicate<*> -> (callback as io.reactivex.functions.Predicate<Any>).test(value as Any)
    is io.reactivex.rxjava3.functions.Predicate<*> -> (callback as io.reactivex.rxjava3.functions.Predicate<Any>).test(value as Any)
    else -> applyCallback(callback, value) as Boolean
}

@Suppress("UNCHECKED_CAST")
internal fun applyCallback2(callback: Any, first: Any?, second: Any?): Any? = when (callback) {
    is io.reactivex.functions.BiFunction<*, *, *> -> (callback as io.reactivex.functions.BiFunction<Any, Any, Any>).apply(first as Any, second as Any)
    is io.reactivex.rxjava3.functions.BiFunction<*, *, *> -> (callback as io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>).apply(first as Any, second as Any)
    is Function2<*, *, *> -> (callback as (Any?, Any?) -> Any?).invoke(first, second)
    else -> throw IllegalArgumentException("Not a callback of two values: $callback")
}

internal fun runCallback(callback: Any) {
    when (callback) {
        is io.reactivex.functions.Action -> callback.run()
        is io.reactivex.rxjava3.functions.Action -> callback.run()
        is Runnable -> callback.run()
        is Function0<*> -> callback.invoke()
        else -> throw IllegalArgumentException("Not an action: $callback")
    }
}

/**
 * A value or a request in any of the forms the app's calls return (RxJava 2 or 3 single,
 * completable, maybe or observable; or a plain value) as an RxJava 2 single. A completable
 * succeeds with Unit; an empty maybe or observable fails with NoSuchElementException.
 */
@Suppress("UNCHECKED_CAST")
fun toSingle(source: Any?): io.reactivex.Single<Any> = when (source) {
    is io.reactivex.Single<*> -> source as io.reactivex.Single<Any>
    is io.reactivex.Completable -> source.toSingleDefault(Unit)
    is io.reactivex.Maybe<*> -> (source as io.reactivex.Maybe<Any>).toSingle()
    is io.reactivex.Observable<*> -> (source as io.reactivex.Observable<Any>).firstOrError()
    is io.reactivex.rxjava3.core.Single<*> -> fromRx3((source as io.reactivex.rxjava3.core.Single<Any>).toObservable())
    is io.reactivex.rxjava3.core.Completable -> fromRx3(source.toSingleDefault(Unit as Any).toObservable())
    is io.reactivex.rxjava3.core.Maybe<*> -> fromRx3((source as io.reactivex.rxjava3.core.Maybe<Any>).toObservable())
    is io.reactivex.rxjava3.core.Observable<*> -> fromRx3(source as io.reactivex.rxjava3.core.Observable<Any>)
    null -> io.reactivex.Single.just(Unit)
    else -> io.reactivex.Single.just(source)
}

/** The first item of an RxJava 3 stream as an RxJava 2 single. */
private fun fromRx3(source: io.reactivex.rxjava3.core.Observable<Any>): io.reactivex.Single<Any> =
    io.reactivex.Single.create { emitter ->
        val subscription = source.firstOrError().subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
        emitter.setCancellable { subscription.dispose() }
    }
