/*
 * Forwards each value, null included, to the wrapped function unchanged.
 */
package app.lobby

class LobbyUiDelegatingConsumer(private val delegate: (Any?) -> Unit) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        delegate.invoke(value)
    }

}
