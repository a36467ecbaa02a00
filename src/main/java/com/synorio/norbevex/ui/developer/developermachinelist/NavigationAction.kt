/*
 * Navigation events that the view model emits on navigationEvents: scrolling the list to a
 * position, or opening a machine with a given free-round type.
 */
package com.synorio.norbevex.ui.developer.developermachinelist

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.game.FreeRoundType

sealed class NavigationAction {
    data class ScrollToPosition(val position: Int) : NavigationAction()
    data class NavigateToBonusMachine(
        val machine: MergedMachinePrizeModel,
        val freeRoundType: FreeRoundType
    ) : NavigationAction()
}
