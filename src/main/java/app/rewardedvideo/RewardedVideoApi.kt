/*
 * Retrofit endpoints for rewarded video: a GET fetches the status model once as a Single, and a
 * POST sends impression data as the request body and reports only completion or error.
 */
package app.rewardedvideo

import com.synorio.norbevex.rewarded_video.api.model.RewardedVideoImpressionData
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import io.reactivex.Completable
import io.reactivex.Single
import network.PrizeHeaderAnimator
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body

interface RewardedVideoApi : PrizeHeaderAnimator {

    @GET("v2/rewarded-video-status")
    fun getRewardedVideoStatus(): Single<RewardedVideoStatusResponseModel>

    @POST("rewarded-video-data")
    fun postRewardedVideoData(@Body impressionData: RewardedVideoImpressionData): Completable
}
