/*
 * Progression holder for a cell showing one reward, the first in the model, through
 * IxnoDorProgressBinding. After the base bind, it makes prize rewards open an info dialog. The
 * reward icon and amount are shown until the reward is applied. The claim button and progress icon
 * appear only for a completed, unapplied stage. The background image's end margin depends on
 * whether the overall feature is in progress. A model with no rewards gets only the base bind.
 */
package app.progression

import android.animation.AnimatorSet
import android.view.View
import android.widget.FrameLayout

import com.synorio.norbevex.R
import com.synorio.norbevex.great_claw.api.model.local.Reward
import com.synorio.norbevex.great_claw.impl.ui.dialog.main.adapter.model.ProgressionCellModel
import com.synorio.norbevex.great_claw.impl.ui.progress_vertical.IxnoDorProgressFrame
import com.google.android.play.core.assetpacks.a1_2

import ui.bindings.IxnoDorProgressBinding

import common.util.FormatUtils
import reward.ui.bindRewardIcon

import progression.ClawEvent

class RewardViewHolder(
    val binding: IxnoDorProgressBinding,
    callback: (ClawEvent) -> Unit,
) : ProgressionViewHolder(binding, callback) {

    override val claimButton: FrameLayout
        get() = binding.claimButton

    override val progressFrame: IxnoDorProgressFrame
        get() = binding.grandPrizeProgressFrame

    val animatorSet: AnimatorSet = AnimatorSet()

    override fun bind(model: ProgressionCellModel) {
        super.bind(model)

        // With an empty list these views are not touched, so a recycled holder keeps what an
        // earlier bind set on them.
        if (model.rewards.isNotEmpty()) {
            val reward = model.rewards.first()
            val isPrize = reward is Reward.Prize
            with(binding) {
                // Both the frame and the info button open the prize popup; non-prize rewards hide
                // the button and clear any earlier frame listener.
                if (reward is Reward.Prize) {
                    bonusFrame.setOnClickListener {
                        this@RewardViewHolder.callback(ClawEvent.ShowGrandPrizeInfoDialog(reward.id))
                    }
                    bonusIconBadge.visibility = View.VISIBLE
                    bonusIconBadge.setOnClickListener {
                        this@RewardViewHolder.callback(ClawEvent.ShowGrandPrizeInfoDialog(reward.id))
                    }
                } else {
                    bonusFrame.setOnClickListener(null)
                    bonusIconBadge.visibility = View.GONE
                }
                bonusIcon.apply {
                    // The icon is bound even for an applied reward and is then hidden on the next
                    // line.
                    bindRewardIcon(reward, true)
                    visibility = if (!model.isRewardApplied) View.VISIBLE else View.GONE
                }
                bonusText.apply {
                    if (reward is Reward.CountableReward) {
                        visibility = View.VISIBLE
                        text = FormatUtils.formatInteger(reward.amount)
                    }
                    // This line decides the final visibility and overrides the VISIBLE set above.
                    // For example, a countable reward that is already applied gets its amount text
                    // but stays GONE.
                    visibility = if (reward is Reward.CountableReward && !model.isRewardApplied) View.VISIBLE else View.GONE

                }
                progressText.text = a1_2.localizedString("great_claw_regular_reward_CTA")
                progressIcon.apply {
                    // A completed but unapplied stage shows the progress icon at rest. Every other
                    // case makes it transparent and moves it up 200 pixels.
                    if (model.isStageCompleted && !model.isRewardApplied) {
                        alpha = 1f
                        translationY = 0f
                    } else {
                        alpha = 0f
                        translationY = -200f
                    }

                }
                // Uses the same condition as the progress icon, so the claim button and progress
                // icon are shown or hidden together.
                claimButton.visibility =
                    if (model.isStageCompleted && !model.isRewardApplied) View.VISIBLE else View.GONE
                foregroundImage.visibility = if (model.isRewardApplied) View.VISIBLE else View.GONE
                backgroundImage.apply {
                    val margin =
                        if (model.isOverallFeatureInProgress) R.dimen.claw_wire_imitation_with_progress_margin_end else R.dimen.claw_wire_imitation_no_progress_margin_end
                    // The cast requires the image's parent to be a FrameLayout; any other layout
                    // params throw ClassCastException.
                    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                        marginEnd = root.resources.getDimensionPixelSize(margin)
                    }
                    // The background image is shown only when progress is 0 or below.
                    visibility = if (model.progress > 0f) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
