/*
 * Sets the tapped prize's favourite flag to the opposite of the machine's exclusive flag, then
 * navigates to that prize's info screen.
 */
package com.synorio.norbevex.ui.lobby.search

import com.synorio.norbevex.feature.machine.api.MachineFlagsModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

internal class PrizeFavouriteLambda(
    val viewModel: LobbySearchViewModel,
    val machineFlags: MachineFlagsModel,
) : (BasicPrizeModel) -> Unit {

    override fun invoke(model: BasicPrizeModel) {
        // Set before navigating, because the same model object is passed into the action.
        model.shouldShowFavourite = !machineFlags.isExclusive
        viewModel.navigateTo(LobbyAction.ToPrizeInfo(model))
    }
}
