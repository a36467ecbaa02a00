package sdk

import ads.PopupType
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import js.n_2
import uw.q0_2
import uw.u_2
import uw.z0

/**
 * Exposes rewarded video state as streams, plus a synchronous readiness check.
 */
interface RewardedVideoRepository {

    fun getRewardedVideoFlow(): u_2

    fun getRewardedVideoStatusFlow(): n_2<RewardedVideoStatusResponseModel>

    fun getRewardedVideoEvents(): q0_2<PopupType>

    fun getRewardedVideoAvailability(): z0<Boolean>

    /**
     * Point-in-time check, for callers that cannot wait on the availability stream.
     */
    fun isRewardedVideoReady(): Boolean
}
