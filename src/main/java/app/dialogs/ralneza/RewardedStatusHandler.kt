/*
 * Status callback that sets videoRequested to true only when a1_2.isRewardedVideoAvailable accepts
 * the response result and the interactor reports a video ready. In every other case it sets false.
 */
package app.dialogs.ralneza

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.ui.demo.dialogs.ooc.RalneZaDemoViewModel
import com.google.android.play.core.assetpacks.a1_2

class RewardedStatusHandler(
    private val model: RalneZaDemoViewModel
) : (RewardedVideoStatusResponseModel) -> Unit{
    override fun invoke(response: RewardedVideoStatusResponseModel) {
        val result = a1_2.isRewardedVideoAvailable(response.result)
        model.videoRequested = result && model.rewardedVideoInteractor.isRewardedVideoReady()
    }
}
