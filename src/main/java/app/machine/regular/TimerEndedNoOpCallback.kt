/*
 * Singleton no-argument callback used when the lose-dialog timer ends; it does nothing.
 */
package app.machine.regular

internal object TimerEndedNoOpCallback : () -> Unit {
	override fun invoke() {
		// no-op
	}
}
