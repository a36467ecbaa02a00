package app.ui.machine

/**
 * Adapts ForwardingSourceFunction2 to a plain one-argument callback.
 */
class ForwardingConsumerP(private val handler: ForwardingSourceFunction2) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        handler.invoke(p1)
    }
}
