/*
 * Accepts any non-null value and discards it; the body is empty.
 */
package app.rx.util

object IgnoreResult : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
