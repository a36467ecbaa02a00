/*
 * Discards a throwable; subscribeMaybe passes it as the error handler.
 */
package app.rx.util

object IgnoreErrorFunction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {

    }
}
