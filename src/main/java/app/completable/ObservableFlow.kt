package app.completable

/** A request that completes or fails with no value (RxJava 2's Completable). */
typealias ObservableFlow = io.reactivex.Completable
