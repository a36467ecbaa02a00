/*
 * A shared callback with no arguments that does nothing, for APIs that require one.
 */
package app.machine.regular

object EmptyUnitFunction : () -> Unit {
    override fun invoke() { /* Do nothing */ }
}
