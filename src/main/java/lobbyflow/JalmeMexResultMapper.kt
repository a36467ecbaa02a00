package lobbyflow

import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/** A loaded rolling offer status redraws the promotion bar; with bustCache always. */
class JalmeMexResultMapper(
    private val viewModel: LobbyViewModel,
    private val bustCache: Boolean,
) : Function<JalmeMexStatusApiModel, Unit> {
    override fun apply(status: JalmeMexStatusApiModel) {
        viewModel.updatePromotions(null)
    }
}
