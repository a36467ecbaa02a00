/*
 * Success callback for a gift box response: replaces the view model state through
 * GiftBoxStateMapper, clears the loading flag, then asks the user repository to refresh.
 */
package app.callbacks2

import app.norbevex.viewmodel.reduceState
import app.norbevex.viewmodel.setLiveDataValue
import com.synorio.norbevex.model.api.giftbox.GiftBoxApiModel
import com.synorio.norbevex.ui.giftbox.GiftBoxViewModel

class GiftBoxModelHandler(
	private val viewModel: GiftBoxViewModel
) : (GiftBoxApiModel) -> Unit {

	override fun invoke(model: GiftBoxApiModel) {
		viewModel.state.reduceState(GiftBoxStateMapper(model))
		viewModel.loading.setLiveDataValue(false)
		viewModel.userRepository.refresh()
	}
}
