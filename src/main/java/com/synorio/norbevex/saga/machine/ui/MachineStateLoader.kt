/*
 * Collects the machine state API flow through a MachineStateCollector; the scope argument is
 * unused and the call suspends while collection runs.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineScope

internal class MachineStateLoader(
    private val model: MachineViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.machineStateApiFlow.collect(MachineStateCollector(model))
    }
}
