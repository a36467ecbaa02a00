/*
 * Applies each machine state from the API to the view model. It records the machine id as the key,
 * posts that id as the title, then passes snapshot, last win time, queue and watching data to
 * updateMachineInfo.
 */
package com.synorio.norbevex.saga.machine.ui

import com.synorio.norbevex.saga.api.model.MachineStateApiModel
import kotlinx.coroutines.flow.FlowCollector

internal class MachineStateCollector(
    private val model: MachineViewModel,
) : FlowCollector<MachineStateApiModel?> {
    override suspend fun emit(value: MachineStateApiModel?) {
        // Null emissions leave the key, title and machine info unchanged.
        if (value == null) return

        model.machineKey = value.machineId
        model.postLiveData(model.titleLiveData, value.machineId)
        model.updateMachineInfo(
            value.snapshot,
            value.lastWinTimestamp,
            value.queue,
            value.watching,
        )
    }
}
