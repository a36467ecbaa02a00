package ns

/** RxJava's BiConsumer under the name the code uses. */
typealias b_2<T1, T2> = io.reactivex.rxjava3.functions.BiConsumer<T1, T2>
