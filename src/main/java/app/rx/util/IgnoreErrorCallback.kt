/*
 * Empty-bodied error handler; subscribeCompletable uses it to drop failures silently.
 */
package app.rx.util

object IgnoreErrorCallback : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
    }
}
