/*
 * Computing the argument stores the reward model as a claim-finished result under
 * "REWARD_CLAIMED_KEY" first; the dialog is then closed through navigation with null.
 */
package app.reward

import com.synorio.norbevex.util.dialogs.reward.RewardDialog
import com.synorio.norbevex.util.dialogs.reward.RewardDialogClaimFinished

class RewardClaimAction(val dialog: RewardDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.closeDialogThroughNavigation(dialog.args.value.rewardModel.let { model ->
            dialog.setResult(RewardDialogClaimFinished.WithResult(model), "REWARD_CLAIMED_KEY")

            null
        })
    }
}
