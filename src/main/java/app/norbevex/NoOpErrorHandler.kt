/*
 * Error callback that discards every Throwable it receives, without logging or rethrowing.
 */
package app.norbevex

object NoOpErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
    }
}
