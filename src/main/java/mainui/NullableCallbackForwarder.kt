/*
 * Forwards each argument, including null, unchanged to the wrapped delegate.
 */
package mainui

internal class NullableCallbackForwarder(private val delegate: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        delegate(p1)
    }
}
