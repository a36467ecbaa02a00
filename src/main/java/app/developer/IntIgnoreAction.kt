/*
 * A no-op handler for Int callbacks that discards the value.
 */
package app.developer

object IntIgnoreAction: (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
