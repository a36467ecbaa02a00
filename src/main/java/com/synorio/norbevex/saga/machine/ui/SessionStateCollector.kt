/*
 * Collects the view model's UI state flow through an IdleResetCollector; the scope argument is
 * unused and the call suspends while collecting.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineScope

internal class SessionStateCollector(
    private val model: MachineViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.uiStateFlow.collect(IdleResetCollector(model))
    }
}
