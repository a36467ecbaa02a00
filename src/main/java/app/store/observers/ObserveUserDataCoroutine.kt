/*
 * Collects the store view model's toastEvents only while the fragment's lifecycle is at least
 * STARTED. For each event, it hides progress and the ticket view.
 */
package app.store.observers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.ui.store.StoreContainerFragment
import com.google.android.play.core.assetpacks.a1_2
import kotlinx.coroutines.flow.FlowCollector
import scopes.CoroutineScopes

class ObserveUserDataCoroutine(private val fragment: StoreContainerFragment) {
    /**
     * Suspends while collecting; flowWithLifecycle pauses collection below STARTED and resumes it
     * when the lifecycle gets back there.
     */
    suspend fun run() {
        val flow = fragment.storeViewModel.toastEvents.flowWithLifecycle(
            fragment.lifecycle,
            Lifecycle.State.STARTED
        )
        val collector = LoadingHideCollector(fragment)
        flow.collect(collector)
    }

    /**
     * Collector for Unit toast events: an event carries no data, so only its arrival triggers the
     * hiding.
     */
    class LoadingHideCollector(private val fragment: StoreContainerFragment) :
        FlowCollector<Unit> {
        /**
         * Each toast event hides the ticket view.
         */
        override suspend fun emit(value: Unit) {
            a1_2.hideAllProgress(fragment)
            fragment.pagerBinding?.ticketView?.visibility = View.GONE
        }
    }
}
