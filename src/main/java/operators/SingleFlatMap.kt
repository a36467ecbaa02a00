package operators

/** RxJava's flatMap operator on a Single. */
typealias SingleFlatMap<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<T, R>
