package lobbyflow

import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.HappyHourPromotion
import io.reactivex.functions.Function

/**
 * Each running happy hour becomes the happy hour icon of the promotion bar; with bustCache the
 * icons are published even when nothing changed.
 */
class PromotionsResultMapper(
    private val viewModel: LobbyViewModel,
    private val bustCache: Boolean,
) : Function<List<HappyHourApiModel>, Unit> {
    override fun apply(promotions: List<HappyHourApiModel>) {
        promotions.forEach { viewModel.updatePromotions(HappyHourPromotion(it)) }
        if (bustCache || promotions.isEmpty()) {
            viewModel.updatePromotions(null)
        }
    }
}
