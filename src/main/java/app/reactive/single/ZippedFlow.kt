package app.reactive.single

/** The single of two singles' values combined (SingleResult.zip). */
typealias ZippedFlow<T> = io.reactivex.Single<T>
