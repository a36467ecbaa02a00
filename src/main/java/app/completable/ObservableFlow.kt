package app.completable

/** A request that completes or fails with no value (RxJava 3's Completable). */
typealias ObservableFlow = io.reactivex.rxjava3.core.Completable
