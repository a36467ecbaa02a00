package operators

/** RxJava's doOnSuccess operator. */
typealias ConsumerSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
