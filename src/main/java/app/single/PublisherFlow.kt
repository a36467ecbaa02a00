package app.single

/** A request that succeeds with one value or fails (RxJava 2's Single). */
typealias PublisherFlow = io.reactivex.Single<*>
