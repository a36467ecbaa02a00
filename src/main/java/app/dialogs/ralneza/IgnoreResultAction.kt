/*
 * Rewarded-video status callback with an empty body, so every response is dropped.
 */
package app.dialogs.ralneza

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel

object IgnoreResultAction : (RewardedVideoStatusResponseModel) -> Unit{
    override fun invoke(it: RewardedVideoStatusResponseModel) {
    }
}
