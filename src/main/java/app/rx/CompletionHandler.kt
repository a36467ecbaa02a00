package app.rx

/**
 * Receives each emitted value and ignores it.
 */
class CompletionHandler(val owner: SessionStore<*>) : Function1<Any?, Unit> {
    // Nothing to do for an emitted value.
    override fun invoke(p1: Any?) {
    }
}
