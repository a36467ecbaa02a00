/*
 * Starts the beams on each reward item that has a view, skipping null views, and then binds the
 * dialog's reward items.
 */
package app.reward

import com.synorio.norbevex.util.dialogs.reward.RewardDialog

class MilestoneBeamsAction(val dialog: RewardDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.rewardItems.forEach {
            it.view?.let(BeamsStarter)
        }
        dialog.bindRewardItems()
    }
}
