/*
 * A shared no-argument function that does nothing when it is invoked.
 */
package ui

object DoNothingAction : () -> Unit {
    override fun invoke() = Unit
}
