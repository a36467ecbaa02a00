/*
 * Adapts FreeRoundCountSetter to an (Any?) -> Unit callback, passing each value straight through.
 */
package app.store.observers

class ForwardingFunction(private val delegate: FreeRoundCountSetter) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        delegate.invoke(value)
    }
}
