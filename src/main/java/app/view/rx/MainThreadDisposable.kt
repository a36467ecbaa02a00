package app.view.rx

/**
 * Common base for the click and touch listeners, which check its e() before forwarding events.
 */
open class MainThreadDisposable : io.reactivex.android.MainThreadDisposable() {

    /** Whether the subscription has been disposed. */
    fun e(): Boolean = isDisposed

    // The listeners stay set on their view; once disposed they forward nothing (see e()).
    override fun onDispose() = Unit
}
