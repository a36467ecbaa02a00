/*
 * Starts offer-timer handling for the machine view model, converting the configured duration to
 * seconds and collecting machine status with an OfferTimerCollector that shares one job holder.
 */
package com.synorio.norbevex.saga.machine.ui

import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

internal class OfferTimerLauncher(
    private val model: MachineViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws NullPointerException before any collection starts if the repository is null.
        Objects.requireNonNull(model.machineGameRepository)
        // Integer division drops the remainder, so 90500 ms gives 90 seconds.
        val timerSeconds = AppConfig.offerTimerMillis / 1000
        val job = AtomicReference<Job?>()
        model.machineStatusFlow.collect(
            OfferTimerCollector(job, scope, model, timerSeconds)
        )
    }
}
