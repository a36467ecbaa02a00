package singles

/** RxJava's Single of a callable's result. */
typealias CallableSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<T>
