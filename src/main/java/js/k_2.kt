package js

/** Anything an Rx observer can subscribe to. */
typealias k_2<T> = io.reactivex.ObservableSource<T>
