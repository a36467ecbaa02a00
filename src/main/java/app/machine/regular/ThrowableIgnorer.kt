/*
 * Shared error callback that discards every throwable it receives.
 */
package app.machine.regular

object ThrowableIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
    }
}
