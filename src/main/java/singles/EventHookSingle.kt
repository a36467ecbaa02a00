package singles

/** RxJava's doOnEvent operator on a Single. */
typealias EventHookSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnEvent<T>
