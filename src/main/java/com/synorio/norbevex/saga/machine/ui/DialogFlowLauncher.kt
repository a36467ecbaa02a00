/*
 * Collects the view model's controls flow, giving each dialog state to a DialogJobCollector. A new
 * job holder is made per call, so separate invocations never share or cancel each other's jobs.
 */
package com.synorio.norbevex.saga.machine.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class DialogFlowLauncher(
    private val model: MachineViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val job = AtomicReference<Job?>()
        model.controlsFlow.collect(
            DialogJobCollector(
                job = job,
                scope = scope,
                model = model,
            )
        )
    }
}
