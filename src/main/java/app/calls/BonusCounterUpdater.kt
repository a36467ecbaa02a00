/*
 * Turns a rewarded video status response into an update of the bonus counter held by the rewards
 * interactor. The interactor's current counter is read and passed back with one value replaced.
 */
package app.calls

import com.synorio.norbevex.rewarded_video_api.models.RewardedVideoStatusResponseModel
import com.google.android.play.core.assetpacks.a1_2

class BonusCounterUpdater(
  private val rewardsInteractor: RewardsInteractor
) : (RewardedVideoStatusResponseModel) -> Unit {

  override fun invoke(response: RewardedVideoStatusResponseModel) {
    // The availability check on response.result is reduced to 1 or 0 so it fits the counter's
    // integer value.
    val videoAvailable = if (a1_2.isRewardedVideoAvailable(response.result)) 1 else 0
    // When no counter is held yet, null is passed on to updateBonusCounter rather than a new
    // model.
    val model = rewardsInteractor.bonusCounter.getValue()
    // Only the third counter value changes, the first two are kept
    rewardsInteractor.updateBonusCounter(
      if (model != null) model.copy(model.component1(), model.component2(), videoAvailable) else null
    )
  }
}
