/*
 * A shared function that takes no arguments and does nothing, for callers that need an action.
 */
package app.callbacks3

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
