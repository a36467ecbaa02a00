/*
 * State reducer that discards the current gift box state and rebuilds it from the response.
 */
package app.callbacks2

import com.synorio.norbevex.model.api.giftbox.GiftBoxApiModel
import com.synorio.norbevex.ui.giftbox.view.model.GiftBoxState

class GiftBoxStateMapper(
	private val model: GiftBoxApiModel
) : (GiftBoxState) -> GiftBoxState {

	override fun invoke(it: GiftBoxState): GiftBoxState {
		return model.toGiftBoxState()
	}
}
