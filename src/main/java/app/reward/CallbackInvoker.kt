/*
 * Wraps a no-argument action as a function object that runs it on each invoke.
 */
package app.reward

class CallbackInvoker(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
