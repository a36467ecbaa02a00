/*
 * Supplies a singleton rewarded-video status callback that ignores every response it receives.
 */
package demodialog

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel

object NoOpRewardHandler : (RewardedVideoStatusResponseModel) -> Unit {
  override operator fun invoke(statusResponse: RewardedVideoStatusResponseModel) {
    // Do nothing
  }
}
