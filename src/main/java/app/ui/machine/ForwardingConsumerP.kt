package app.ui.machine

/**
 * Adapts GameStateObserver to a plain one-argument callback; the value must be of the type it observes.
 */
internal class ForwardingConsumerP(private val handler: GameStateObserver) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1 as Int)
    }
}
