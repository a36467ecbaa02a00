/*
 * Keeps the current demo room state in one StateFlow that starts at Idle, and turns each helper
 * call into a replacement of that state.
 */
package com.synorio.norbevex.ui.demo.state

import demoroom.DemoRoomStateHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DemoRoomFlowHolder : DemoRoomStateHelper {
    private val flowState = MutableStateFlow<DemoRoomFlow>(DemoRoomFlow.Idle)
    override val roomFlow: StateFlow<DemoRoomFlow>
        get() = flowState


    fun updateFlow(newFlow: DemoRoomFlow) {
        // StateFlow skips values equal to the current one, so repeating e.g. LowBalance("a") while
        // it is already current emits nothing new to collectors.
        flowState.update { newFlow }
    }

    override fun showError(error: String?) {
        updateFlow(DemoRoomFlow.NorbevexUnlimited(true, error))
    }

    override fun clearFields() {
        updateFlow(DemoRoomFlow.Finished)
    }

    override fun navigateToFreeGame() {
        updateFlow(DemoRoomFlow.FullGameAccessUnlocked)
    }

    override fun showLowBalance(gameSessionId: String?) {
        updateFlow(DemoRoomFlow.LowBalance(gameSessionId))
    }

    override fun showWinnersOffer(gameSessionId: String?) {
        // A null id leaves the current state untouched, unlike the reset variant below.
        if (gameSessionId != null) {
            updateFlow(DemoRoomFlow.WinnersOffer(gameSessionId))
        }
    }

    // Falls back to the idle state when there is no session to offer
    override fun showWinnersOfferOrReset(gameSessionId: String?) {
        gameSessionId?.let { updateFlow(DemoRoomFlow.WinnersOffer(it)) } ?: resetFlow()
    }

    override fun resetFlow() {
        updateFlow(DemoRoomFlow.Idle)
    }


}
