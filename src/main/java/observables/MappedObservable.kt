package observables

/** RxJava's map operator on an Observable. */
typealias MappedObservable<T, U> = io.reactivex.rxjava3.internal.operators.observable.ObservableMap<T, U>
