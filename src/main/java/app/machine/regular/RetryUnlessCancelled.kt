/*
 * Dialog result handler: code 2 does nothing, and any other code leaves the queue, running
 * onFinished as the follow-up callback.
 */
package app.machine.regular

import com.synorio.norbevex.ui.machine.RegularMachineViewModel

internal class RetryUnlessCancelled(
	private val model: RegularMachineViewModel,
	private val onFinished: () -> Unit
) : (Int) -> Unit {
	override fun invoke(dialogAction: Int) {
		when (dialogAction) {
			2 -> { /* no-op */
			}
			else -> model.quitQueue(false, onFinished)
		}
	}
}
