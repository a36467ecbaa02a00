/*
 * A callback taking no arguments; calling it does nothing and returns Unit.
 */
package app.machine.regular

internal object NoOpCallbackOne : () -> Unit {
    override fun invoke() {
    }
}
