package app.reactive.disposables

/** A group of subscriptions ended together: RxJava 2's CompositeDisposable. */
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
