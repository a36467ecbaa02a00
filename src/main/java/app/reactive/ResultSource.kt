package app.reactive

/** Anything a single can be built from: RxJava 3's SingleSource. */
typealias ResultSource<T> = io.reactivex.rxjava3.core.SingleSource<T>
