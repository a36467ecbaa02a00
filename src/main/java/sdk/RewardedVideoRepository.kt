/*
 * Declares rewarded video access through mixed APIs: a Flow of a nullable reward model, an RxJava
 * 3 Single for status, a SharedFlow of popup events, a StateFlow of availability and a synchronous
 * readiness check.
 */
package sdk

import ads.PopupType
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.rewarded_video_api.models.VideoRewardFirestoreModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface RewardedVideoRepository {

    fun getRewardedVideoFlow(): Flow<VideoRewardFirestoreModel?>

    fun getRewardedVideoStatusFlow(): io.reactivex.rxjava3.core.Single<RewardedVideoStatusResponseModel>

    fun getRewardedVideoEvents(): SharedFlow<PopupType>

    fun getRewardedVideoAvailability(): StateFlow<Boolean>

    fun isRewardedVideoReady(): Boolean
}
