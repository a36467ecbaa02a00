/*
 * Forwards any thrown error to the gift box view model's processException.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.GiftBoxViewModel

class GiftBoxExceptionHandler(
	private val model: GiftBoxViewModel
) : (Throwable) -> Unit {

	override fun invoke(e: Throwable) {
		model.processException(e)
	}
}
