/*
 * Shows an empty reward result when the summary has not been shown ten seconds after the fragment
 * is started.
 */
package app.callbacks2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.synorio.norbevex.ui.giftbox.GiftBoxFragment
import kotlinx.coroutines.delay
import lifecycleutils.lifecycleOf

class GiftBoxTimeoutTimerJob(private val fragment: GiftBoxFragment) {
    suspend fun execute() {
        // repeatOnLifecycle cancels the wait when the fragment drops below STARTED and restarts
        // the full delay each time it is started again.
        fragment.lifecycleOf().repeatOnLifecycle(Lifecycle.State.STARTED) {
            TimeoutCollector(fragment).execute()
        }
    }

    class TimeoutCollector(private val fragment: GiftBoxFragment) {

        suspend fun execute() {
            delay(10000L)
            if (!fragment.summaryShown) {
                fragment.showRewardResult(emptyList())
            }
        }
    }
}
