/*
 * Passes every value, null or not, straight to the delegate function without change.
 */
package app.machine.regular

internal class ForwardingConsumer2(private val delegate: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        delegate(value)
    }
}
