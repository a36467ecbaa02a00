/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package app.machine.regular

internal object NoOpCallback : () -> Unit {
	override fun invoke() {
		// no-op
	}
}
