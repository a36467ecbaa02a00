/*
 * Sets the view model's isRefreshing flag from a rewarded-video status response, the flag item
 * callbacks check before showing a video.
 */
package app.jalmemex

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexViewModel
import com.google.android.play.core.assetpacks.a1_2

class RewardedVideoStatusHandler(
    private val viewModel: JalmeMexViewModel
) : Function1<RewardedVideoStatusResponseModel, Unit> {

    override fun invoke(response: RewardedVideoStatusResponseModel) {
        // True only when both the result check and the interactor readiness check pass; otherwise
        // items fall back to claiming or purchasing.
        viewModel.isRefreshing = a1_2.isRewardedVideoAvailable(response.result) && viewModel.rewardedVideoInteractor.isRewardedVideoReady()
    }
}
