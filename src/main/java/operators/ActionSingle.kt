package operators

/** RxJava's doFinally operator on a Single: the action runs after success, error or disposal. */
typealias ActionSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoFinally<T>
