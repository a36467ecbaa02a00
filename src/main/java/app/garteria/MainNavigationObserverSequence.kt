package app.garteria

import com.synorio.norbevex.util.dialogs.garteria.GarteRiaDialog

/**
 * Sequence that collects emissions from the main feature's navigation events flow.
 */
internal class MainNavigationObserverSequence(private val dialog: GarteRiaDialog) {
    /**
     * Starts collecting the flow on the current coroutine context.
     */
    suspend operator fun invoke() {
        // Suspends for as long as the flow emits, which makes the observer live until its
        // coroutine is cancelled.
        dialog.navigationViewModel
            .navigationChannel
            .collect(MainNavigationCollector(dialog))
    }
}
