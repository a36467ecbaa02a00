package singles

/** RxJava's map operator on a Single. */
typealias MapSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleMap<T, R>
