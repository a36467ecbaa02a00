/*
 * Runs as a suspend function that ignores its scope; flowWithLifecycle cancels collection whenever
 * the dialog's view lifecycle drops below RESUMED and restarts it on return, handing each event to
 * UnlockExperienceEventCollector.
 */
package com.synorio.norbevex.ui.demo.dialogs.norbevex_unlimited

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import extensions.viewLifecycle
import kotlinx.coroutines.CoroutineScope

/** Collects the dialog's screen events while its lifecycle is at least resumed. */
class CollectScreenStateCoroutine(
    private val dialog: DemoNorbevexUnlimitedDialog
) : suspend (CoroutineScope) -> Unit {

    /**
     * A shared flow never completes, so this call suspends until the caller's coroutine is
     * cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.eventChannel
            .flowWithLifecycle(viewLifecycle(dialog), Lifecycle.State.RESUMED)
            .collect(UnlockExperienceEventCollector(dialog))
    }
}
