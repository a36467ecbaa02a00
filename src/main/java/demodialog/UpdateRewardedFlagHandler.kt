/*
 * Status callback that sets rewardPending to true only when the status result is complete and a
 * rewarded video is ready, and to false otherwise.
 */
package demodialog

import app.util.isComplete
import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.synorio.norbevex.ui.demo.dialogs.balance.DemoLowBalanceViewModel

class UpdateRewardedFlagHandler(private val viewModel: DemoLowBalanceViewModel) :
  (RewardedVideoStatusResponseModel) -> Unit {
  override operator fun invoke(statusResponse: RewardedVideoStatusResponseModel) {
    // Because && short-circuits, readiness is not queried when the result is incomplete.
    viewModel.rewardPending = statusResponse.result.isComplete() &&
        viewModel.rewardedVideoInteractor.isRewardedVideoReady()
  }
}
