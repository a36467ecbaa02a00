package ns

/** RxJava's BiFunction under the name the code uses. */
typealias BiFunction<T1, T2, R> = io.reactivex.rxjava3.functions.BiFunction<T1, T2, R>
