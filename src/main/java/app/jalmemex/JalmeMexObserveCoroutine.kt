/*
 * Claims each video reward once the reward state reports it as received and carries an item id,
 * logging the reward to analytics first.
 */
package app.jalmemex

import analytics.PopupType
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment
import extensions.lifecycleOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

suspend fun JalmeMexDialogFragment.observeLiveData() {
    val itemIds = viewModel.videoRewardState
        .filter { it.isRewardReceived }
        .mapNotNull { it.jalmeMexItemId }

    // Collection runs only while the lifecycle is at least RESUMED, and this suspend call does not
    // return until the collection is cancelled.
    itemIds.flowWithLifecycle(lifecycleOf(), Lifecycle.State.RESUMED).collect { jalmeMexItemId ->
        viewModel.analyticsTracker?.logRewardReceived(PopupType.ROLLING_OFFER.toString())
        // The claim happens even when the tracker is null and nothing was logged.
        viewModel.claimReward(jalmeMexItemId)
    }
}
