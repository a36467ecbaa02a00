/*
 * Declares the rewarded-video data source: a live stream of reward documents, a status fetch as an
 * RxJava 3 Single, an in-memory ready flag, an impression upload, and a shared flow of popup
 * events that collectEvents feeds.
 */
package rewardedvideo2

import com.synorio.norbevex.firebasesettings_api.FirebaseInteractorError
import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.completable.ObservableFlow
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import popup.PopupType
import io.reactivex.rxjava3.core.Single as PublisherFlow

interface RewardedVideoRepository {

    /**
     * Each pair holds the latest reward data or an error. Either side, or both, may be null.
     */
    fun observeVideoRewards(): Flow<Pair<VideoRewardFirestoreModel?, FirebaseInteractorError?>>

    fun fetchRewardedVideoData(): PublisherFlow<RewardedVideoStatusResponseModel>

    /**
     * Hands out the mutable flow itself, so holders can both collect and emit.
     */
    fun getRewardEvents(): MutableSharedFlow<PopupType>

    fun setVideoReady(isReady: Boolean)

    fun observeVideoReady(): StateFlow<Boolean>

    fun sendImpressionData(rewardedVideoImpressionData: RewardedVideoImpressionData): ObservableFlow

    suspend fun collectEvents(eventType: PopupType)
}
