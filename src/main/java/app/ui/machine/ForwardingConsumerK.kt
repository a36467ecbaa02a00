/*
 * Forwards every value unchanged to the wrapped VisibilityHandler.
 */
package app.ui.machine

class ForwardingConsumerK(private val handler: VisibilityHandler) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1)
    }
}
