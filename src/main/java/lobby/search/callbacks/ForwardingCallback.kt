/*
 * Callback wrapper that passes every value straight to its target function.
 */
package lobby.search.callbacks

class ForwardingCallback<T>(private val target: (T) -> Unit) : (T) -> Unit {
    override fun invoke(value: T) {
        target(value)
    }
}
