/*
 * Shared do-nothing () -> Unit, usable wherever an action is required.
 */
package notification

object NoOpAction : () -> Unit{
    override fun invoke() {}
}
