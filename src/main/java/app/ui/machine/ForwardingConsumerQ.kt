package app.ui.machine

/**
 * Adapts ForwardingSourceFunction3 to a plain one-argument callback.
 */
class ForwardingConsumerQ(private val handler: ForwardingSourceFunction3) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        handler.invoke(p1)
    }
}
