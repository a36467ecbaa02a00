/*
 * A singleton callback that takes a rewarded-video status response and discards it without any
 * effect.
 */
package app.jalmemex

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel

object IgnoreResultHandler : Function1<RewardedVideoStatusResponseModel, Unit> {

    override fun invoke(model: RewardedVideoStatusResponseModel) {
        // Do nothing
    }
}
