/*
 * Starts a clockwise rotation of the dialog's reward beams, 14850 ms and repeat count 28, as
 * BeamsStarter does for items.
 */
package app.reward

import app.ui.binding2.MilestoneRewardBinding
import app.ui.util.RotationDirection
import app.ui.util.ViewAnimations

class RewardBeamsStarter(val binding: MilestoneRewardBinding) : Function0<Unit> {
    override fun invoke() {
        ViewAnimations.startRotation(this.binding.rewardBeams, RotationDirection.CW, 14850L, 28)
    }
}
