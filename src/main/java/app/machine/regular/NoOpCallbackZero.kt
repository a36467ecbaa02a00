/*
 * Invoking this object has no effect; it only satisfies a no-argument function type.
 */
package app.machine.regular

internal object NoOpCallbackZero : () -> Unit {
    override fun invoke() {
    }
}
