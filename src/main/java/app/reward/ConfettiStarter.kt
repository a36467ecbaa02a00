/*
 * Shows the reward confetti, attaches a ConfettiHideListener that hides it again at the end, then
 * plays it.
 */
package app.reward

import android.view.View
import app.ui.binding2.MilestoneRewardBinding

class ConfettiStarter(val binding: MilestoneRewardBinding) : Function0<Unit> {
    override fun invoke() {
        this.binding.rewardConfetti.run {
            visibility = View.VISIBLE
            addAnimatorListener(ConfettiHideListener(this))
            playAnimation()
        }
    }
}
