/*
 * Shows and plays the milestone reward animation, but only when the dialog has claimed milestone
 * rewards and the milestones view reports a last box with an applied reward; otherwise it does
 * nothing. The reward view is placed over that box using screen fractions, given closed and opened
 * images from the matching RewardBoxState, and given its reward model. Two callbacks are wired
 * first: opening the box runs MilestonesStopAction, and animation end goes through
 * ViewHideThenCallback to a RewardClaimRunner. All setup happens before playRewardAnimation, which
 * is called last.
 */
package app.selnozo

import androidx.core.view.isVisible
import app.norbevex.StringResources
import app.ui.binding2.CalendarBinding
import app.ui.util.updateLayoutParams
import application.AppContext
import calendar.ui.Bias
import calendar.ui.MilestoneEndBiasUpdater
import calendar.ui.MilestoneMarginUpdater
import calendar.ui.MilestoneStartBiasUpdater
import calendar.ui.RewardBoxState
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog

internal class MilestoneRewardSetupAction(
    private val binding: CalendarBinding,
    private val dialog: SelnoZoDialog,
) : () -> Unit {

    override fun invoke() {
        val callback = RewardClaimRunner(binding, dialog)
        val onAnimationEnded = callback
        val rewardBinding = binding.milestoneReward

        dialog.claimedReward?.milestoneRewards?.let { reward ->
            binding.milestones.lastBoxPositionWithAppliedReward?.let { (stateValue, boxPosition) ->
                rewardBinding.onOpenBoxCallback = MilestonesStopAction(binding)
                rewardBinding.onAnimationFinishedCallback = ViewHideThenCallback(rewardBinding, onAnimationEnded)
                rewardBinding.isVisible = true
                // An unknown state value falls back to RewardBoxState.DEFAULT instead of failing.
                val state = RewardBoxState.values().firstOrNull { it.value == stateValue } ?: RewardBoxState.DEFAULT
                // Centre of the last rewarded box, as fractions of the screen size
                rewardBinding.boxBias = boxPosition.let {
                    // Centre divided by screen size gives a fraction; a box centred at x 540 on a
                    // 1080 px wide screen gives 0.5.
                    val x = boxPosition.exactCenterX() / AppContext.context.resources.displayMetrics.widthPixels
                    val y = boxPosition.exactCenterY() / AppContext.context.resources.displayMetrics.heightPixels
                    Bias(x, y)
                }
                // Box width is divided by 0.28 and then by screen width; a box 302.4 px wide on a
                // 1080 px screen gives 1.0.
                rewardBinding.boxScaleStart = boxPosition.width() / 0.28f / AppContext.context.resources.displayMetrics.widthPixels
                rewardBinding.binding
                    .let {
                        // These updaters receive rewardBinding only after its boxBias and
                        // boxScaleStart have been assigned above.
                        it.milestoneRewardBoxHorizontalGuide.updateLayoutParams(MilestoneStartBiasUpdater(rewardBinding))
                        it.milestoneRewardBoxVerticalGuide.updateLayoutParams(MilestoneEndBiasUpdater(rewardBinding))
                        it.milestoneRewardBox
                            .also { boxContainer ->
                                with(boxContainer.binding) {
                                    milestoneRewardBoxTop.setImageResource(state.closedImageRes)
                                    milestoneRewardBoxBottom.setImageResource(state.openedImageRes)
                                }
                            }
                            .updateLayoutParams(MilestoneMarginUpdater(rewardBinding))
                    }
                rewardBinding.setRewardModel(reward)

                // Any daysLeft of 1 or less, including 0 or negative values, marks this as the
                // last milestone and swaps the tap text.
                if (dialog.calendarModel.daysLeft <= 1) {
                    rewardBinding.isLastMilestone = true
                    rewardBinding.binding.milestoneRewardTapText.text = StringResources.localize("reward_calendar_last_milestone_popup_cta")
                }

                rewardBinding.playRewardAnimation()
            }
        }
    }
}
