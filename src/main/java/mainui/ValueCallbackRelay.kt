/*
 * Relays every argument unchanged to the wrapped delegate, with no other effect.
 */
package mainui

internal class ValueCallbackRelay(private val delegate: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        delegate(p1)
    }
}
