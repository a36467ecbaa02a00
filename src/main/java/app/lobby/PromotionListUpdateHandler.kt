/*
 * Forwards each PromotionIconModel it receives to the lobby view model's updatePromotions.
 */
package app.lobby

import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.PromotionIconModel

class PromotionListUpdateHandler(
    private val viewModel: LobbyViewModel,
) : (PromotionIconModel) -> Unit {

    override fun invoke(model: PromotionIconModel) {
        viewModel.updatePromotions(model)
    }
}
