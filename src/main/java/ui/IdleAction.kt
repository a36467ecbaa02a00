/*
 * A shared no-argument function that does nothing when it is invoked.
 */
package ui

object IdleAction : () -> Unit {
    override fun invoke() = Unit
}
