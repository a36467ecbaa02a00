package lobbyflow

import com.synorio.norbevex.model.api.promotions.TournamentStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/** Once the tournament status is kept, the promotion bar is redrawn. */
class TournamentPromotionMapper(private val viewModel: LobbyViewModel) : Function<TournamentStatusApiModel, Unit> {
    override fun apply(status: TournamentStatusApiModel) {
        viewModel.updatePromotions(null)
    }
}
