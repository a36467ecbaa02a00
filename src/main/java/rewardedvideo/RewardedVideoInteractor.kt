/*
 * Implements the rewarded-video interactor contract by delegating each call to
 * RewardedVideoRepository, adding a mapping step only for the reward stream.
 */
package rewardedvideo

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import interactor.RewardedVideoInteractorContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import popup.PopupType
import io.reactivex.rxjava3.core.Single as SingleResult
import rewardedvideo2.RewardedVideoRepository

class RewardedVideoInteractor(
    private val rewardedVideoRepository: RewardedVideoRepository
) : RewardedVideoInteractorContract {
    /**
     * VideoRewardFlow drops the error half of each repository pair, and buffer(1) lets the
     * repository produce one item ahead of a slow collector before suspending.
     */
    override fun getRewardedVideoFlow(): Flow<VideoRewardFirestoreModel?> =
        VideoRewardFlow(rewardedVideoRepository.observeVideoRewards())
            .buffer(1)

    override fun getRewardedVideoStatusFlow(): SingleResult<RewardedVideoStatusResponseModel> =
        rewardedVideoRepository.fetchRewardedVideoData()

    override fun getRewardedVideoEvents(): SharedFlow<PopupType> =
        rewardedVideoRepository.getRewardEvents()

    override fun getRewardedVideoAvailability(): StateFlow<Boolean> =
        rewardedVideoRepository.observeVideoReady()

    /**
     * Reads the current value of the same availability StateFlow once, without subscribing.
     */
    override fun isRewardedVideoReady(): Boolean =
        rewardedVideoRepository.observeVideoReady().value
}
