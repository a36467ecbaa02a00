package app.reactive.single

/** A request that succeeds with one value or fails: RxJava 3's Single. */
typealias PublisherFlow<T> = io.reactivex.rxjava3.core.Single<T>
