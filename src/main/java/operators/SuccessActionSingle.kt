package operators

/** RxJava's doOnSuccess operator. */
typealias SuccessActionSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
