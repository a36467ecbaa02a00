/*
 * Progression holder for a regular reward stage bound through RewardFrameBinding, whose claim
 * button lives inside the reward view. bind sets the reward view to claimed or unclaimed, shows
 * the bottom decorator only for stage 1, and labels the stage number. showClaimButton runs after
 * the glow ends and fades the button in, but only for completed stages.
 */
package app.progression

import android.view.View
import android.widget.FrameLayout

import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame
import com.synorio.norbevex.great_claw.impl.ui.reward.RegularRewardFrameView

import ui.bindings.RewardFrameBinding

import app.ui.util.ViewAnimations

import progression.ClawEvent

class RegularRewardViewHolder(
    val binding: RewardFrameBinding,
    callback: (ClawEvent) -> Unit,
) : ProgressionViewHolder(binding, callback) {

    override val claimButton: FrameLayout
        get() = binding.rewardView.getClaimButton()

    override val progressFrame: IxnoDorProgressFrame
        get() = binding.progressFrame

    override fun showClaimButton() {
        // Reads currentModel rather than a captured model, because this runs from the progress end
        // action after bind has returned.
        currentModel?.let {
            if (it.isStageCompleted) {
                binding.rewardView.getClaimButton().run {
                    visibility = View.VISIBLE
                    ViewAnimations.animateAlphaDefault(this, 495).start()
                }
            }
        }
    }

    override fun bind(model: ProgressionCellModel) {
        super.bind(model)
        // super.bind has just set currentModel to model, so this block always runs.
        currentModel?.let { currentModel ->
            binding.bottomDecorator.visibility = if (currentModel.stageNumber == 1) View.VISIBLE else View.GONE
            // An applied reward always shows Claimed. Otherwise Unclaimed carries the rewards and
            // whether the stage is completed.
            binding.rewardView.setupState(
                if (currentModel.isRewardApplied) {
                    RegularRewardFrameView.RewardFrameViewState.Claimed
                } else {
                    RegularRewardFrameView.RewardFrameViewState.Unclaimed(currentModel.rewards, currentModel.isStageCompleted)
                }
            )
            binding.label.text = currentModel.stageNumber.toString()
        }
    }
}
