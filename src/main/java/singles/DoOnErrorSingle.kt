package singles

/** RxJava's doOnError operator. */
typealias DoOnErrorSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnError<T>
