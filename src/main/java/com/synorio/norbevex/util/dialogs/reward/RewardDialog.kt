/*
 * Shows a milestone reward by turning the non-null coins, tickets, free-round and key amounts of
 * the navigation arguments' reward model into RewardItem entries. Up to three of them get a slot
 * view in the layout, and each slot's amount and icon is filled in. A fixed reveal timeline then
 * runs on one ScheduledAnimator, with animators and runnables keyed by start time in milliseconds.
 * The binding is held from onCreateView until clearBinding, and onViewCreated does nothing while
 * it is null.
 */
package com.synorio.norbevex.util.dialogs.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.util.ScheduledAnimator
import animations.animateAlphaDefault
import animations.animateAlphaFixed
import animations.animateConstraintParams
import animations.animateValuesList
import animations.animateViewValues
import animations.fadeInList
import animations.updateLayoutParams
import com.synorio.norbevex.R
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView
import app.ui.binding2.MilestoneRewardBinding
import app.dialog.DialogActionListener
import app.dialog2.NavigationDialogFragment
import kotlinx.coroutines.launch
import app.reward.ConstraintParamSetter2
import app.reward.ConstraintParamSetter
import app.reward.MilestoneBeamsAction
import app.reward.MilestoneRewardAnimator
import app.reward.ConfettiStarter
import app.reward.ClearRewardAnimation
import app.reward.RewardBeamsStarter
import app.reward.BiasSetter
import app.reward.RewardClaimAction
import app.reward.RewardDialogArgs
import app.reward.InvokeRunnableAction
import animconstants.guideValues
import rewardtypes.RewardType

class RewardDialog : NavigationDialogFragment<MilestoneRewardBinding>(), DialogActionListener {

    private var binding: MilestoneRewardBinding? = null

    var rewardItems: List<RewardItem> = emptyList()

    val args = navArgs<RewardDialogArgs>()
    /**
     * viewModel is the RewardDialogArgs itself, read from the fragment's navigation arguments on
     * first access.
     */
    private val viewModel by args

    fun onInitialize() {}

    override fun clearBinding() {
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = MilestoneRewardBinding.inflate(
        inflater, container, false
    ).also {
        binding = it
    }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.run {
            val boxBinding = rewardBox.binding
            boxBinding.milestoneRewardBoxTop.setImageResource(R.drawable.calendar_milestone3_giftbox_top)
            boxBinding.milestoneRewardBoxBottom.setImageResource(R.drawable.calendar_milestone3_giftbox_bottom)
            rewardBox.updateLayoutParams(BiasSetter)
            // listOfNotNull drops absent amounts, so the list holds zero to four items in the
            // order coins, tickets, free rounds, keys; with only tickets and keys present, tickets
            // is index 0.
            rewardItems = listOfNotNull(
                viewModel.rewardModel.coins?.let {
                    RewardItem(
                        type = RewardType.Coins(amount = it.toInt())
                    )
                },
                viewModel.rewardModel.tickets?.let {
                    RewardItem(type = RewardType.Tickets(amount = it.toInt()))
                },
                viewModel.rewardModel.personalFreeRounds?.let {
                    RewardItem(type = RewardType.FreeRounds(amount = it.toInt()))
                },
                viewModel.rewardModel.keys?.let {
                    RewardItem(type = RewardType.Keys(amount = it.toInt()))
                }
            ).toList()
            // Stored in a shared value and read back as the end of the horizontal guide animation
            // at 2838 ms, so two items move the guide from 0.8 to 0.4.
            animconstants.animMarginEnd = when (rewardItems.size) {
                1 -> 0.6f
                2 -> 0.4f
                else -> 0.5f
            }
            with(rewardItems) {
                // A fourth item keeps a null view, so it is neither bound nor animated, and an
                // empty list assigns nothing.
                when (size) {
                    1 -> {
                        this[0].view = item1
                    }

                    2 -> {
                        this[0].view = item2
                        this[1].view = item3
                    }

                    3, 4 -> {
                        this[0].view = item1
                        this[1].view = item2
                        this[2].view = item3
                    }

                    else -> {
                        // Only one to three items have a slot in the layout
                    }
                }
            }
            // Must follow the slot assignment, because only items that already have a view are
            // filled.
            bindRewardItems()
            val animator = ScheduledAnimator()
            val rewardViews = rewardItems.mapNotNull { it.view }
            val soundManager = sharedState
            val scope = lifecycleScope
            val closeSetter = RewardClaimAction(this@RewardDialog)
            val lobbyDialog = MilestoneBeamsAction(this@RewardDialog)
            // Reveal timeline, times in milliseconds from the start
            animator.add(rewardViewBg.animateAlphaDefault(495L))
            // Starts at 495 ms, when the background fade ends, and finishes at 825 ms, when the
            // box value sequence begins.
            animator.scheduleAnimators(
                495L,
                rewardBox.animateAlphaDefault(330L)
            )
            val tierLoadedPivot = 0.15f
            // Pivot plus seven steps is exactly 1.5, so the keyframes rise evenly through 0.15,
            // about 0.34, 0.54, 0.73, 0.92, 1.11 and 1.31 to 1.5, then settle through 1.175 and
            // 0.85 to 1 over 1188 ms.
            val tierLoadedStep = 1.35f / 7
            animator.scheduleAnimators(
                825L,
                rewardBox.animateViewValues(
                    floatArrayOf(
                        tierLoadedPivot,
                        tierLoadedPivot + tierLoadedStep * 1,
                        tierLoadedPivot + tierLoadedStep * 2,
                        tierLoadedPivot + tierLoadedStep * 3,
                        tierLoadedPivot + tierLoadedStep * 4,
                        tierLoadedPivot + tierLoadedStep * 5,
                        tierLoadedPivot + tierLoadedStep * 6,
                        1.5f,
                        1.175f,
                        0.85f,
                        1f
                    ),
                    1188L
                )
            )
            // sharedState is passed as the sound manager, and this runs at 1221 ms, during the box
            // sequence.
            animator.scheduleRunnables(
                1221L,
                InvokeRunnableAction(soundManager)
            )
            // 2013 ms is 825 plus 1188, so the beams appear just as the box sequence ends.
            animator.scheduleAnimators(
                2013L,
                boxBinding.milestoneRewardBoxBeams.animateAlphaFixed(264L),
                rewardBeams.animateAlphaDefault(264L),
                rewardBox.buildRewardAnimation()
            )
            animator.scheduleRunnables(
                2013L,
                RewardBeamsStarter(this)
            )
            animator.scheduleAnimators(
                2673L,
                rewardBoxVerticalGuide.animateConstraintParams(guideValues, 330L, ConstraintParamSetter2)
            )
            // These animators run for 495 ms and end at 3333 ms, when ClearRewardAnimation runs;
            // with more than one view the value range is scaled by 0.6, giving 0.06 to 0.3 instead
            // of 0.1 to 0.5.
            animator.scheduleAnimators(
                2838L,
                fadeInList(165L, rewardViews),
                rewardBackLights.animateAlphaDefault(165L),
                rewardBeams.animateAlphaFixed(495L),
                rewardHorizontalGuide.animateConstraintParams(
                    floatArrayOf(0.8f, animconstants.animMarginEnd),
                    495L,
                    ConstraintParamSetter
                ),
                rewardViews.animateValuesList(
                    floatArrayOf(
                        (if (rewardViews.size > 1) .6f else 1f) * 0.1f,
                        (if (rewardViews.size > 1) .6f else 1f) * 0.5f
                    ),
                    495L
                )
            )
            animator.scheduleRunnables(
                3085L,
                ConfettiStarter(this)
            )
            animator.scheduleRunnables(
                3333L,
                ClearRewardAnimation(this, lobbyDialog)
            )
            // Runs 990 ms after the clear step, with the scope, the shown views and the claim
            // action built above.
            animator.scheduleRunnables(
                4323L,
                MilestoneRewardAnimator(scope, this, rewardViews, closeSetter)
            )
            // The timeline is started from a coroutine in the fragment's lifecycleScope.
            lifecycleScope.launch {
                animator.start()
            }
        }
    }

    /**
     * view stays null until onViewCreated assigns it a layout slot.
     */
    data class RewardItem(val type: RewardType, var view: CalendarMilestoneRewardItemView? = null)

    fun bindRewardItems() {
        rewardItems.forEach {
            it.view?.run {
                with(it.type) {
                    setAmount(amount = amount)
                    setDrawable(icon.iconResId)
                }
            }
        }
    }
}
