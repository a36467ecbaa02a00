/*
 * Function object for a machine click: wraps the machine in a NavigateToBonusMachine action with
 * FreeRoundType.DAILY and passes it to the view model's navigateTo.
 */
package com.synorio.norbevex.ui.developer.developermachinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType

class DailyRoundClickHandler(
    private val viewModel: DeveloperMachineListViewModel
) : (MergedMachinePrizeModel?) -> Unit {

    override fun invoke(machine: MergedMachinePrizeModel?) {
        val action = NavigationAction.NavigateToBonusMachine(
            machine = machine!!,
            freeRoundType = FreeRoundType.DAILY
        )
        viewModel.navigateTo(action)
    }
}
