/*
 * Forwards every value unchanged to the wrapped ChatVisibilityHandler.
 */
package app.ui.machine

class ForwardingConsumerN(private val handler: ChatVisibilityHandler) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1)
    }
}
