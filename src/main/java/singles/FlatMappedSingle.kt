package singles

/** RxJava's flatMap operator on a Single. */
typealias FlatMappedSingle<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
