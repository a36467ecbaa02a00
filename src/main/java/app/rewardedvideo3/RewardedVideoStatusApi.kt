/*
 * Declares a one-shot rewarded-video status request and a second status source typed h0_2.
 */
package app.rewardedvideo3

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import io.reactivex.Single
import uw.h0_2

interface RewardedVideoStatusApi {
    fun getStatus(): Single<RewardedVideoStatusResponseModel>
    fun getStatusSource(): h0_2
}
