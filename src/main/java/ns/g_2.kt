package ns

/** RxJava's Function under the name the code uses. */
typealias g_2<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
