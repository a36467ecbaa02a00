package app.ui.machine

/**
 * Adapts ForwardingSourceFunction to a plain one-argument callback.
 */
class ForwardingConsumerO(private val handler: ForwardingSourceFunction) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        handler.invoke(p1)
    }
}
