package singles

/** RxJava's doOnSuccess operator. */
typealias DoOnSuccessSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess<T>
