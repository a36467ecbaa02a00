/*
 * Defines the fixed set of events for machine info handling: dismiss, show a calendar dialog, go
 * to a free-round machine, or show a reward dialog. Because the class is sealed, a when over these
 * events can be exhaustive.
 */
package app.machine.navigation

import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType
import com.synorio.norbevex.model.api.promotions.FreeRoundBonusDetailsApiModel
import com.synorio.norbevex.util.dialogs.reward.model.RewardDialogDataModel

sealed class MachineInfoEvent(
) {
    /**
     * Carries no data, so a single object serves every dismissal.
     */
    object DismissEvent : MachineInfoEvent()
    data class ShowCalendarDialog(
        val calendarApiDataModel: CalendarApiDataModel
    ) : MachineInfoEvent()
    /**
     * bradeRaApiModel may be null, so the handler must cope with its absence.
     */
    data class NavigateToFreeRoundMachine(
        val machine: MergedMachinePrizeModel,
        val freeRoundType: FreeRoundType,
        val bradeRaApiModel: FreeRoundBonusDetailsApiModel?
    ): MachineInfoEvent()

    /**
     * Wraps the data a reward dialog needs to be shown.
     */
    data class ShowReceiveRewardDialog(
        val rewardModel: RewardDialogDataModel
    ): MachineInfoEvent()
}
