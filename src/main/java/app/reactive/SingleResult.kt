package app.reactive

/** A request that succeeds with one value or fails: RxJava 2's Single. */
typealias SingleResult<T> = io.reactivex.Single<T>
