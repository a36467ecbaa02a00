package com.synorio.norbevex.ui.developer.developermachinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType

/**
 * Click callback that takes the clicked machine and asks DeveloperMachineListViewModel to open it
 * as a bonus machine with a PROMOTIONAL free round, in the same way as the daily handler.
 */
class PromotionalRoundClickHandler(
    private val viewModel: DeveloperMachineListViewModel
) : (MergedMachinePrizeModel?) -> Unit {

    override fun invoke(machine: MergedMachinePrizeModel?) {
        val action = NavigationAction.NavigateToBonusMachine(
            machine = machine!!,
            freeRoundType = FreeRoundType.PROMOTIONAL
        )
        viewModel.navigateTo(action)
    }
}
