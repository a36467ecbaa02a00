/*
 * Wraps a one-argument callback and passes each invoked value through to it unchanged.
 */
package app.lobby

class ForwardingFunction(private val callback: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        callback.invoke(p1)
    }
}
