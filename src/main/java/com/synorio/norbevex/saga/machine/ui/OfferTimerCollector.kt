/*
 * Drives the offer countdown from machine status. Each emission first cancels any running timer,
 * then either launches runOfferTimer in the given scope and keeps its job, or posts -1 to
 * movesLiveData.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.MachineStatus
import java.util.concurrent.atomic.AtomicReference

internal class OfferTimerCollector(
    private val job: AtomicReference<Job?>,
    private val scope: CoroutineScope,
    private val model: MachineViewModel,
    private val timerSeconds: Long,
) : FlowCollector<MachineStatus?> {
    override suspend fun emit(value: MachineStatus?) {
        // Because of this cancel, a repeated code 4 restarts the timer from full length, and a
        // null status, read as code 0, stops it.
        job.get()?.cancel()
        // Status code 4 starts a new timer; any other status resets the moves
        if ((value?.code ?: 0) == 4) {
            job.set(scope.launch {
                runOfferTimer(model, timerSeconds)
            })
        } else {
            model.postLiveData(model.movesLiveData, -1)
        }
    }
}
