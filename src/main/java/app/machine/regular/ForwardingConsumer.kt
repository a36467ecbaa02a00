package app.machine.regular

/**
 * Forwards its argument to the wrapped function.
 */
class ForwardingConsumer(
    private val delegate: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        // The argument, including null, is passed through unchanged.
        delegate.invoke(t)
    }
}
