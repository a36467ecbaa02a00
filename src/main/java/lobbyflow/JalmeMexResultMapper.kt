package lobbyflow

import app.lobby.JalmeMexIconHandler
import com.synorio.norbevex.model.api.promotions.JalmeMexStatusApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/** A loaded rolling offer status updates the promotion bar's icon and may open the offer (JalmeMexIconHandler). */
class JalmeMexResultMapper(
    private val viewModel: LobbyViewModel,
    private val bustCache: Boolean,
) : Function<JalmeMexStatusApiModel, Unit> {
    override fun apply(status: JalmeMexStatusApiModel) {
        JalmeMexIconHandler(viewModel, bustCache)(status)
    }
}
