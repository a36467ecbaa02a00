/*
 * Singleton no-argument callback whose invocation does nothing.
 */
package app.machine.regular

internal object CloseNoOpCallback : () -> Unit {
	override fun invoke() {
		// no-op
	}
}
