package app.rewardedvideo

import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import js.a_2
import js.n_2
import network.PrizeHeaderAnimator
import nz.f
import nz.o_2

/**
 * Retrofit-style endpoints for rewarded video status and impression upload.
 */
interface RewardedVideoApi : PrizeHeaderAnimator {

    @f("v2/rewarded-video-status")
    fun getRewardedVideoStatus(): n_2<RewardedVideoStatusResponseModel>

    /**
     * The impression data is sent as the request body; the result signals completion only.
     */
    @o_2("rewarded-video-data")
    fun postRewardedVideoData(@nz.a_2 impressionData: RewardedVideoImpressionData): a_2
}
