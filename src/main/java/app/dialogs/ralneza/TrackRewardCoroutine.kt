/*
 * Collects the view model's rewarded-video flow. Every emission cancels the pending job. Each
 * value that converts to a reward is then emitted as an OnVideoReward event.
 */
package app.dialogs.ralneza

import androidx.lifecycle.viewModelScope
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoEvent
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoViewModel
import app.util.toVideoReward
import kotlinx.coroutines.launch

private suspend fun RalneZaDemoViewModel.trackRewardForRewardedVideoAndUpdateDialogState() {
    rewardedVideoInteractor.getRewardedVideoFlow().collect { videoReward ->
        pendingJob?.cancel()
        // A null emission, or one that toVideoReward maps to null, still cancels the pending job
        // but sends no event.
        videoReward?.toVideoReward()?.let { reward ->
            viewModelScope.launch {
                // Emitting in a separate coroutine keeps a suspended emit from holding up
                // collection of the next value.
                eventFlow.emit(RalneZaDemoEvent.OnVideoReward(reward))
            }
        }
    }
}

/** Tracks the rewarded video rewards of the demo out-of-coins dialog (the dialog's pending job). */
suspend fun TrackRewardCoroutine(model: RalneZaDemoViewModel) = model.trackRewardForRewardedVideoAndUpdateDialogState()
