/*
 * Forwards every value unchanged to the wrapped CounterHandler.
 */
package app.ui.machine

class ForwardingConsumerM(private val handler: CounterHandler) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1)
    }
}
