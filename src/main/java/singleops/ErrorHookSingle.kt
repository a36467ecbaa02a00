package singleops

/** RxJava's doOnError operator. */
typealias ErrorHookSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnError<T>
