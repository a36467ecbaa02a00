/*
 * Applies a successful daily mission update to the lobby's promotion icons. It builds a new icon
 * model, replaces the existing icon for the same promotion, and republishes the padded list. Other
 * responses are ignored.
 */
package app.lobby

import base.publish
import com.synorio.norbevex.ui.lobby.LobbyFragment
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.DailyMissionPromotionIconModel
import com.synorio.norbevex.util.dialogs.dailymission.UpdateDailyMission

class DailyMissionUpdateHandler(private val fragment: LobbyFragment) : Function1<UpdateDailyMission, Unit> {
    override fun invoke(response: UpdateDailyMission) {
        (response as? UpdateDailyMission.Success)?.run {
            val viewModel: LobbyViewModel = fragment.viewModel;
            val promotionModel = DailyMissionPromotionIconModel.Companion.create(dailyMission);
            // Holding the list's lock keeps the search and the replacement atomic for other code
            // that synchronizes on it.
            synchronized(viewModel.promotionIcons) {
                var index: Int = -1;
                for ((i, model) in viewModel.promotionIcons.withIndex()) {
                    if (model.promotion == promotionModel.promotion) {
                        index = i;
                        break;
                    };
                };
                // If no icon matches the promotion, nothing is added and nothing is published.
                if (index >= 0) {
                    viewModel.promotionIcons.set(index, promotionModel);
                    viewModel.promotionIconsState.publish(LobbyViewModel.padPromotionIcons(viewModel.promotionIcons));
                };
            };
        };
    }
}
