package app.mainthread

/** The main thread's scheduler is app.reactive.android.MainSchedulers; this name is kept for the code that imports it here. */
typealias MainThreadSchedulers = app.reactive.android.MainSchedulers
