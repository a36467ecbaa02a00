package operators

/** RxJava's doOnEach operator on an Observable. */
typealias DoOnEachObservable<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach<T>
