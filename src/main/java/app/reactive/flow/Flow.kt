package app.reactive.flow

/** A running subscription that can be ended: RxJava 2's Disposable. */
typealias Flow = io.reactivex.disposables.Disposable
