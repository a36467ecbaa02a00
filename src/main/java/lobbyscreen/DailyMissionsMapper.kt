package lobbyscreen

import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import io.reactivex.functions.Function

/**
 * Loaded daily missions redraw the promotion bar, whose daily mission icon shows their progress;
 * opened from the icon, the bar is redrawn even when nothing changed.
 */
class DailyMissionsMapper(
    private val viewModel: LobbyViewModel,
    private val fromClick: Boolean,
) : Function<List<DailyMissionApiModel>, Unit> {
    override fun apply(missions: List<DailyMissionApiModel>) {
        viewModel.updatePromotions(null)
    }
}
