package app.view.rx

/**
 * Common base for the click and touch listeners, which check its e() before forwarding events.
 */
open class MainThreadDisposable : ks.a_2()
