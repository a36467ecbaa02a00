/*
 * Wraps a no-argument function so that invoking this object runs it.
 */
package ui

class CallbackForwarder(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
