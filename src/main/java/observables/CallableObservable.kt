package observables

/** RxJava's Observable of a callable's result. */
typealias CallableObservable<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable<T>
