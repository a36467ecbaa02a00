package operators

/** RxJava's takeUntil(predicate): items pass until one meets the predicate, which passes too. */
typealias LimitedObservable<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableTakeUntilPredicate<T>
