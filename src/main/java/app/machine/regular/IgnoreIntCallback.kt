/*
 * Singleton Int callback that ignores its argument and does nothing.
 */
package app.machine.regular

object IgnoreIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // no-op
    }
}
