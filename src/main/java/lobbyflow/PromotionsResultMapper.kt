package lobbyflow

import com.synorio.norbevex.model.api.promotions.HappyHourApiModel
import app.lobby.HappyHourPromotionHandler
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/**
 * The running happy hour becomes the happy hour icon of the promotion bar and, when new or with
 * bustCache, its dialog (HappyHourPromotionHandler); with bustCache the icons are published even
 * when nothing changed.
 */
class PromotionsResultMapper(
    private val viewModel: LobbyViewModel,
    private val bustCache: Boolean,
) : Function<List<HappyHourApiModel>, Unit> {
    override fun apply(promotions: List<HappyHourApiModel>) {
        HappyHourPromotionHandler(viewModel, bustCache).invoke(promotions)
        if (bustCache || promotions.isEmpty()) {
            viewModel.updatePromotions(null)
        }
    }
}
