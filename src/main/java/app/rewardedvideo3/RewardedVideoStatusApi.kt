package app.rewardedvideo3

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import js.n_2
import uw.h0_2

/**
 * getStatus returns the typed status response, and getStatusSource returns a separate source
 * object.
 */
interface RewardedVideoStatusApi {
    fun getStatus(): n_2<RewardedVideoStatusResponseModel>
    fun getStatusSource(): h0_2
}
