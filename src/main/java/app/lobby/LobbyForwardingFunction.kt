/*
 * Forwards each invoked event unchanged to the wrapped callback.
 */
package app.lobby

class LobbyForwardingFunction(private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        callback.invoke(event)
    }
}
