package lobbyflow

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.TournamentPromotionIconModel
import io.reactivex.functions.Function

/** Once the tournament status is kept, the promotion bar shows the tournament's icon. */
class TournamentPromotionMapper(private val viewModel: LobbyViewModel) : Function<TournamentStatusApiModel, Unit> {
    override fun apply(status: TournamentStatusApiModel) {
        viewModel.updatePromotions(TournamentPromotionIconModel(status))
    }
}
