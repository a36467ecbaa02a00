/*
 * Clears the reward beams' animation first, then runs the MilestoneBeamsAction, which starts the
 * item beams.
 */
package app.reward

import app.ui.binding2.MilestoneRewardBinding

class ClearRewardAnimation(val binding: MilestoneRewardBinding, val onEnd: MilestoneBeamsAction) : Function0<Unit> {
    override fun invoke() {
        this.binding.rewardBeams.clearAnimation()
        onEnd()
    }
}
