package app.machine.navigation

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

/**
 * Where the bonus page sends the user: a free round on a machine (with the golden round's details
 * for a golden round), the daily calendar, the received-reward dialog, or nowhere (the page just
 * dismisses its dialog).
 */
sealed class BonusNavigation {

    data class NavigateToFreeRoundMachine(
        val machine: MergedMachinePrizeModel,
        val freeRoundType: FreeRoundType,
        val bradeRaApiModel: FreeRoundBonusDetailsApiModel?,
    ) : BonusNavigation()

    data class ShowCalendarDialog(val calendarApiDataModel: CalendarApiDataModel) : BonusNavigation()

    data class ShowReceiveRewardDialog(val rewardModel: RewardDialogDataModel) : BonusNavigation()

    data object DismissEvent : BonusNavigation()
}
