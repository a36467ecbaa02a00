/*
 * Turns the first daily mission entry from the server into a model, updates the promotion icon
 * with it, and decides whether to send a dialog event. The pack id in promotion prefs holds the
 * last seen deadline, so the check below also updates that shared state.
 */
package app.lobby

import com.synorio.norbevex.model.api.promotions.DailyMissionApiModel
import com.synorio.norbevex.ui.lobby.LobbyEvent
import com.synorio.norbevex.ui.lobby.LobbyViewModel
import com.synorio.norbevex.ui.promotion.model.DailyMissionPromotionIconModel
import com.synorio.norbevex.util.dialogs.dailymission.model.toDailyMissionModel
import com.synorio.norbevex.util.dialogs.dailymission.model.OngoingDailyMissionModel

class DailyMissionHandler(
    private val viewModel: LobbyViewModel,
    private val force: Boolean
) : (List<DailyMissionApiModel>) -> Unit {

    override fun invoke(rawModelList: List<DailyMissionApiModel>) {
        // An empty list does nothing, and entries after the first are ignored.
        val rawModel = rawModelList.firstOrNull() ?: return
        val dailyMissionModel = rawModel.toDailyMissionModel()
        val dailyMissionPromotionIconModel = DailyMissionPromotionIconModel.create(dailyMissionModel)
        viewModel.updatePromotions(dailyMissionPromotionIconModel)

        // Unless forced, the dialog is shown only for a new deadline or when all missions are complete
        if (!force) {
            // A model that is not ongoing counts as deadline 0, so moving from an ongoing model to
            // another kind stores 0 and shows the dialog once.
            val currentAvailableTill = (dailyMissionModel as? OngoingDailyMissionModel)?.availableTill ?: 0L
            val previousAvailableTill = viewModel.promotionPrefs.currentDailyMissionsPackId
            var silentDeadlineUpdated = false

            if (currentAvailableTill != previousAvailableTill) {
                viewModel.promotionPrefs.currentDailyMissionsPackId = currentAvailableTill
                silentDeadlineUpdated = true
            }

            val isILcomplete = (dailyMissionModel as? OngoingDailyMissionModel)?.isAllDailyMissionsComplete == true
            val needForcedDialog = (silentDeadlineUpdated || isILcomplete).not()
            if (needForcedDialog) {
                return
            }
        }

        viewModel.sendEvent(LobbyEvent.DailyMissionDialog(dailyMissionModel))
    }

}
