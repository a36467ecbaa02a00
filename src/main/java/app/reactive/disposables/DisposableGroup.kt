package app.reactive.disposables

/** A group of subscriptions ended together: RxJava 3's CompositeDisposable. */
typealias DisposableGroup = io.reactivex.rxjava3.disposables.CompositeDisposable
