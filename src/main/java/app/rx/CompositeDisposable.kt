package app.rx

/** RxJava's container of subscriptions, under the name the popup queue uses. */
typealias CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable
