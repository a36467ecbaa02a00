/*
 * Handles each emitted dialog state with handleControls in its own coroutine in the given scope,
 * so collection is not held up while a state is handled.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.DialogState
import java.util.concurrent.atomic.AtomicReference

internal class DialogJobCollector(
    private val job: AtomicReference<Job?>,
    private val scope: CoroutineScope,
    private val model: MachineViewModel,
) : FlowCollector<DialogState> {
    override suspend fun emit(value: DialogState) {
        // Cancelling before storing the new job means a newer state replaces the older handling
        // instead of both running at once.
        job.get()?.cancel()
        job.set(scope.launch {
            handleControls(value, model)
        })
    }
}
