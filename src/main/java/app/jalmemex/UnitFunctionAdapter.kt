/*
 * Wraps a no-argument function, so calling this object forwards to it.
 */
package app.jalmemex

class UnitFunctionAdapter(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        function.invoke()
    }
}
