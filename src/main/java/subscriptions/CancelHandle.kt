package subscriptions

/** What a request hands to its on-subscribe callback: the handle that cancels it. */
typealias CancelHandle = io.reactivex.disposables.Disposable
