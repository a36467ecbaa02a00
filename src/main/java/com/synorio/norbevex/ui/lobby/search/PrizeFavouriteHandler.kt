/*
 * Completes the machine-info click path: given the loaded prize details, it shows the favourite
 * option only for non-exclusive machines and asks the view model to navigate with both models.
 */
package com.synorio.norbevex.ui.lobby.search

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

class PrizeFavouriteHandler(
    private val machine: MergedMachinePrizeModel,
    private val viewModel: LobbySearchViewModel
) : (BasicPrizeModel) -> Unit {
    override fun invoke(prizeModel: BasicPrizeModel) {
        prizeModel.shouldShowFavourite = !machine.flags.isExclusive
        viewModel.navigateTo(LobbyAction.ToMachineInfo(machine, prizeModel))
    }
}
