/*
 * Sends the machine info dialog event for a given prize. Before that, it copies the selected
 * category id onto the machine and sets the prize's favourite flag from the view model, so both
 * objects are changed in place.
 */
package com.synorio.norbevex.ui.lobby

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

class MachinePrizeCallback(
    val machinePrize: MergedMachinePrizeModel,
    val viewModel: LobbyViewModel
) : (BasicPrizeModel) -> Unit {
    override fun invoke(prizeModel: BasicPrizeModel) {
        machinePrize.categoryId = viewModel.selectedCategoryId
        prizeModel.shouldShowFavourite = viewModel.isNotUpcomingCategory()
        viewModel.sendEvent(LobbyEvent.MachineInfoDialog(machinePrize, prizeModel))
    }
}
