/*
 * Given true, this hands back the dialog's rewards under ROLLING_OFFER_REWARD_KEY, along with
 * whether a video reward was received, and then closes the dialog through navigation. Given false,
 * it does nothing.
 */
package app.jalmemex

import com.synorio.norbevex.ui.lobby.model.JalmeMexRewardStateManagingModel
import com.synorio.norbevex.util.dialogs.jalmemex.JalmeMexDialogFragment

class RewardDismissLambda(private val fragment: JalmeMexDialogFragment) : (Boolean) -> Unit {
    override fun invoke(startWin: Boolean) {
        if (startWin) {
            // Queue unlocking is always false for this result.
            val jalmeMexDataModel = JalmeMexRewardStateManagingModel(
                shouldUnlockQueue = false,
                rewards = fragment.rewards,
                isJalmeMexReward = fragment.viewModel.videoRewardState.value.isRewardReceived
            )

            fragment.setResult(jalmeMexDataModel, "ROLLING_OFFER_REWARD_KEY")
            fragment.closeDialogThroughNavigation(null)
        }
    }

}
