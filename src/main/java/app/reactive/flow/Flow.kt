package app.reactive.flow

/** A running subscription that can be ended: RxJava 3's Disposable. */
typealias Flow = io.reactivex.rxjava3.disposables.Disposable
