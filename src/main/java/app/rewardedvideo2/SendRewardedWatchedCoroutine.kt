package app.rewardedvideo2

import com.synorio.norbevex.rewarded_video.ui.RewardedVideoInternalViewModel

/**
 * Suspends until the repository finishes collecting events for the current config.
 */
suspend fun sendRewardedWatchedCoroutine(model: RewardedVideoInternalViewModel) {
    model.repository.collectEvents(model.origin)
}
