package app.developer

/**
 * Passes its argument straight to the wrapped function, unchanged.
 */
class ForwardingFunction1D constructor(private val delegate: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        delegate(p1)
    }
}
