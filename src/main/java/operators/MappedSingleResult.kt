package operators

/** RxJava's map operator on a Single. */
typealias MappedSingleResult<T, R> = io.reactivex.rxjava3.internal.operators.single.SingleMap<T, R>
