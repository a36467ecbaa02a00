/*
 * Wraps a Unit-returning callback as a function object and forwards each argument unchanged.
 */
package app.purchase.dialog

class DiscardResultAction<T>(val f: (T) -> Unit) : (T) -> Unit {
    override fun invoke(p1: T) {
        f(p1)
    }
}
