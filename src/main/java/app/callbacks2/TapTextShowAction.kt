/*
 * Enables tapping on the fragment after a two-second delay; cancellation skips it.
 */
package app.callbacks2

import com.synorio.norbevex.ui.giftbox.GiftBoxFragment
import kotlinx.coroutines.delay

class TapTextShowAction(
	private val fragment: GiftBoxFragment
) {

	suspend fun execute() {
		delay(2000L)
		fragment.tapEnabled = true
	}
}
