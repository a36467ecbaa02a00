package ms

/** RxJava's Disposable under the name the code uses for subscriptions it can cancel. */
interface b_2 : io.reactivex.rxjava3.disposables.Disposable
