/*
 * Forwards every value unchanged to the wrapped GameModeHandler.
 */
package app.ui.machine

class ForwardingConsumerL(private val handler: GameModeHandler) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        handler.invoke(p1)
    }
}
