package app.reactive

/** Anything a single can be built from: RxJava 2's SingleSource. */
typealias ResultSource<T> = io.reactivex.SingleSource<T>
