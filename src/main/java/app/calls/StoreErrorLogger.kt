/*
 * Logs a store error under PRIZE_LIST_ERROR with the throwable's message, or a fixed text when the
 * message is null.
 */
package app.calls

import app.analytics2.ErrorCategory

class StoreErrorLogger(private val owner: StoreRepository) : (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		owner.eventHandler.logSkinSelected(ErrorCategory.PRIZE_LIST_ERROR, throwable.message ?: "empty throwable message")
	}
}
