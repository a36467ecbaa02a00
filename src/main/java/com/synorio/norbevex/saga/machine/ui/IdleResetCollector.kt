/*
 * Clears dialog controls when a session stops being active: for GAME_SESSION_PAUSE or IDLE the
 * controls flow is reset, and every other UI state is ignored.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import state.DialogState

internal class IdleResetCollector(
    private val model: MachineViewModel,
) : FlowCollector<MachineViewModel.MachineUiState> {
    override suspend fun emit(value: MachineViewModel.MachineUiState) {
        if (value == MachineViewModel.MachineUiState.GAME_SESSION_PAUSE ||
            value == MachineViewModel.MachineUiState.IDLE
        ) {
            // The lambda ignores the current value, so whatever dialog state was held is replaced
            // by a default DialogState.
            model.controlsFlow.update { DialogState() }
        }
    }
}
