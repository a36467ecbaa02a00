/*
 * Lets a function with any result act as a (T) -> Unit by discarding the result.
 */
package app.purchase.dialog

class DiscardResultFunction<T>(val f: (T) -> Any?) : (T) -> Unit {
    override fun invoke(p1: T) {
        f(p1)
    }
}
