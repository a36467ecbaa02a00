/*
 * Sealed set of navigation requests that LobbySearchViewModel emits through its navigationChannel;
 * each case carries only the models its destination screen needs, and ComingSoonAction carries
 * none.
 */
package com.synorio.norbevex.ui.lobby.search

import com.synorio.norbevex.feature.machine.api.MergedMachinePrizeModel
import com.synorio.norbevex.model.api.shopify.BasicPrizeModel

sealed class LobbyAction {
    data class ToPrizeInfo(val prizeModel: BasicPrizeModel) : LobbyAction()
    data class ToMachineInfo(
        val mergedMachinePrizeModel: MergedMachinePrizeModel,
        val prizeModel: BasicPrizeModel
    ) :
        LobbyAction()

    data class ToMachineWatcher(val mergedMachinePrizeModel: MergedMachinePrizeModel) : LobbyAction()
    data class ToTierUpDialog(val newTier: Int) : LobbyAction()
    object ComingSoonAction : LobbyAction()
}
