/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.machine.regular

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
