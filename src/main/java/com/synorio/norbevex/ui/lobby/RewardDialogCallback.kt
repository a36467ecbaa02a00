/*
 * Forwards the dialog's accept flag to the wrapped callback, always fires tierUpdatedEvent, and on
 * accept sends TierUp, preceded by the tier tutorial when the new level is 1.
 */
package com.synorio.norbevex.ui.lobby

import base.setLiveDataValue

class RewardDialogCallback(
    val viewModel: LobbyViewModel,
    val callback: (Boolean) -> Unit
) : (Boolean, Int) -> Unit {
    override fun invoke(accept: Boolean, newLevel: Int) {

        if (newLevel == 1 && accept) {
            viewModel.sendEvent(LobbyEvent.TierTutorialPopup)
        }

        callback.invoke(accept)

        viewModel.tierUpdatedEvent.setLiveDataValue(Unit)

        if (accept) {
            viewModel.sendEvent(LobbyEvent.TierUp(newLevel))
        }
    }
}
