package app.reactive

/** A request that succeeds with one value or fails: RxJava 3's Single. */
typealias SingleResult<T> = io.reactivex.rxjava3.core.Single<T>
