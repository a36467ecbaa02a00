/*
 * Passes every received value unchanged to the wrapped SettingsHolder.
 */
package app.lobby

class ForwardingCallback(private val delegate: SettingsHolder) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        delegate.invoke(p1)
    }
}
