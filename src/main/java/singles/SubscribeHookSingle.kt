package singles

/** RxJava's doOnSubscribe operator on a Single. */
typealias SubscribeHookSingle<T> = io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe<T>
