/*
 * Wraps a one-argument lambda as an explicit Function1 that passes its argument straight through.
 */
package app.lobby

class Function1Delegate(val delegate: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        delegate.invoke(p1)
    }
}
