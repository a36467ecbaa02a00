/*
 * Wraps a no-argument action so that invoking the wrapper runs it once.
 */
package controlbutton.ui

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
