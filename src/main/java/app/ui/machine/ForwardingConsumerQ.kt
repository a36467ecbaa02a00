package app.ui.machine

/**
 * Adapts ItemsListObserver to a plain one-argument callback; the value must be of the type it observes.
 */
internal class ForwardingConsumerQ(private val handler: ItemsListObserver) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST") handler.invoke(p1 as List<Any?>)
    }
}
