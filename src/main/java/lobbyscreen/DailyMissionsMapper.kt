package lobbyscreen

import app.lobby.DailyMissionHandler

import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/**
 * Loaded daily missions update the daily mission icon and may open their dialog (always when
 * opened from the icon); the promotion bar is redrawn even when nothing changed.
 */
class DailyMissionsMapper(
    private val viewModel: LobbyViewModel,
    private val fromClick: Boolean,
) : Function<List<DailyMissionApiModel>, Unit> {
    override fun apply(missions: List<DailyMissionApiModel>) {
        DailyMissionHandler(viewModel, fromClick).invoke(missions)
        viewModel.updatePromotions(null)
    }
}
