/*
 * Shows a milestone reward popup: it inflates its layout, turns a CalendarRewardModel into reward
 * items, places them in up to three slot views, and plays a timed entry animation and a fade-out
 * when the reward is claimed. setRewardModel fills rewardItems, assigns slots through setUpLayout
 * and binds drawables, and it also sets horizontalGuideBias. Both animations read that bias, the
 * assigned slot views and showCongratulation at the moment they are built, so the model and flags
 * must be set before playRewardAnimation or claimReward. Both animations are ScheduledAnimator
 * timelines with delays in milliseconds, and the fade-out picks up the guide, box and item values
 * where the entry leaves them.
 */
package com.synorio.norbevex.util.view.calendar

import android.content.Context
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.internal.managers.ViewComponentManager
import calendar.ui.CalendarInjector3
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.j1_2
import com.airbnb.lottie.LottieAnimationView
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarRewardModel
import app.norbevex.StringResources
import app.ui.binding2.CalendarMilestoneBinding
import app.ui.util.ScheduledAnimator
import animations.animateAlphaDefault
import animations.animateAlphaFixed
import animations.animateConstraintParams
import animations.animateScaleUniform
import animations.animateValuesList
import animations.animateViewValues
import animations.fadeInList
import animations.fadeOutList
import animations.setVisibilityState
import calendar.ui.AnimationEndCoroutine
import calendar.ui.Bias
import calendar.ui.BindClickAction
import calendar.ui.ConstraintParamsSetter
import selnozo.GuidePercentSetter
import calendar.ui.HorizontalBiasSetter
import calendar.ui.PlaySoundAction
import calendar.ui.StartBeamsAction
import calendar.ui.StartConfettiAction
import calendar.ui.VerticalBiasSetter
import common.SoundManager
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class CalendarMilestoneRewardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * amount is null for the flag rewards (tier, XP boost, happy hour) and holds the count for the
     * other four.
     */
    private sealed class Reward2(val amount: Int?)

    private object TierUnlockedReward : Reward2(null)
    private object XpBoostReward : Reward2(null)
    private object HappyHourReward : Reward2(null)
    private class CoinsReward(amount: Int) : Reward2(amount)
    private class TicketsReward(amount: Int) : Reward2(amount)
    private class KeysReward(amount: Int) : Reward2(amount)
    private class FreeRoundsReward(amount: Int) : Reward2(amount)

    /**
     * view stays null until setUpLayout assigns a slot, and items without a slot are skipped by
     * every loop over views.
     */
    private data class RewardItem(val type: Reward2, var view: CalendarMilestoneRewardItemView? = null)

    companion object {
        /**
         * Runs the action only for items that received a slot view, in rewardItems order.
         */
        fun forEachItemView(view: CalendarMilestoneRewardView, action: (view: CalendarMilestoneRewardItemView) -> Unit) {
            view.rewardItems.forEach { item -> item.view?.let(action) }
        }

        fun CalendarMilestoneRewardView.getFadeOutAnimator(): ScheduledAnimator {
            val animator = ScheduledAnimator()
            val binding = binding
            // These three views fade out over the full 1980 ms at the end of the timeline,
            // together with the item views.
            val viewsAnimatedOnFadeOut = binding.run {
                listOf(milestoneRewardViewBg, milestoneRewardBox, milestoneRewardBackLights)
            }
            animator.schedule {
                soundManager.playFadeOutSound()
            }
            // The box values continue from 1.0, where the entry scale sequence ends, up to 2.0
            // over 1188 ms.
            animator.add(binding.milestoneRewardBox.animateViewValues(boxHorizontalBiasRange, 1188L))
            val gapGuide = binding.milestoneRewardBoxVerticalGuide
            // Moves the box vertical guide from 0.7, where the entry leaves it, to 1.0.
            animator.add(gapGuide.animateConstraintParams(
                boxVerticalBiasRangeFadeOut, 1980L, ConstraintParamsSetter))
            // The bottom guide returns from the bias chosen by item count to 0.2; for one item,
            // 0.6 goes to 0.2 over 1980 ms.
            val horizontalBiasRange = floatArrayOf(horizontalGuideBias, 0.2f)
            val bottomGuide = binding.milestoneRewardHorizontalGuide
            val horizontalHideAnimation = bottomGuide.animateConstraintParams(
                horizontalBiasRange, 1980L, GuidePercentSetter)
            animator.add(horizontalHideAnimation)
            // The congratulation views only animate here if showCongratulation is set, which
            // matches the entry animation that showed them.
            if (showCongratulation) {
                val centerGuide = binding.milestoneRewardCongratulationGuide
                val horizontalBiasToLeft = j1_2.centreToLeftBias
                val showCongratsAnimation = centerGuide.animateConstraintParams(
                    horizontalBiasToLeft, 990L, HorizontalBiasSetter)
                val hideCongratsAnimatorList = binding.run {
                    listOf(
                        milestoneRewardCongratulationTitle.animateScaleUniform(j1_2.fullToNoneScale, 990L),
                        milestoneRewardCongratulationSubtitleFirstLine.animateScaleUniform(j1_2.fullToNoneScale, 990L),
                        milestoneRewardCongratulationSubtitleSecondLine.animateScaleUniform(j1_2.fullToNoneScale, 990L)
                    )
                }
                // A zero delay starts the guide move and the three shrinks together.
                animator.scheduleAnimators(0L, showCongratsAnimation, *hideCongratsAnimatorList.toTypedArray())
            }
            // The item values continue from 0.5, the end of the entry range 0.1 to 0.5, and go on
            // to 1.3.
            animator.add(getItemViews().animateValuesList(floatArrayOf(0.5f, 1.3f), 1980L))
            val daySelectionViews = binding.run {
                listOf(milestoneRewardTapBackground, milestoneRewardTapText)
            }
            // The tap prompt fades in 396 ms, well before the rest of the popup.
            animator.add(fadeOutList(396L, daySelectionViews))
            animator.add(fadeOutList(1980L, viewsAnimatedOnFadeOut.plus(getItemViews())))
            animator.schedule {
                forEachItemView(this, ClearRewardBoxAnimation)
            }
            // onOpenBoxCallback fires at 990 ms, halfway through the 1980 ms timeline, and a null
            // callback is skipped.
            animator.scheduleRunnables(990L, {
                onOpenBoxCallback?.invoke()
            })
            // The finish callback is timed to the 1980 ms used by the longest animations above.
            animator.scheduleRunnables(1980L, {
                onAnimationFinishedCallback?.invoke()
            })
            return animator
        }
    }

    /**
     * Assigned in the second init block, after the injection block and the property initializers
     * declared above it have run.
     */
    val binding: CalendarMilestoneBinding
    private var rewardItems: List<RewardItem> = emptyList()
    /**
     * Filled by the injection in the first init block, and the fade-out uses it for its sound.
     */
    lateinit var soundManager: SoundManager

    init {
        // Its members (the sound manager) come from the app's view injector once, on creation.
        (ViewComponentManager(this, false).generatedComponent() as CalendarInjector3).injectCalendarMilestoneRewardView(this)
    }

    private var animateEnabled = true
    /**
     * Read only while an animator is being built, so changing it during an animation has no effect
     * on that animation.
     */
    var showCongratulation = false
    var isLastMilestone = false

    /** True once the entry animation has completed and until a tap claims the reward. */
    var isIdle = false

    /** Marks the entry animation as completed, so the next tap may claim the reward. */
    fun completeAnimation() {
        isIdle = true
    }

    /** Plays the fade-out, which opens the box halfway and reports the end through the callbacks. */
    suspend fun claimReward() {
        AnimationEndCoroutine(getFadeOutAnimator())
    }

    /**
     * The entry animation moves the box vertical guide through this range at 2343 ms, and the
     * fade-out starts from its end value 0.7.
     */
    private val boxVerticalBiasRange = floatArrayOf(0.5f, 0.7f)
    private val boxVerticalBiasRangeFadeOut = floatArrayOf(0.7f, 1.0f)
    private val boxHorizontalBiasRange = floatArrayOf(1.0f, 2.0f)

    /**
     * The entry animation starts the box guides at these biases and moves both to 0.5.
     */
    var boxBias = Bias(0.1f, 0.1f)
    var boxScaleStart = 0.25f
    /**
     * Set by setUpLayout from the item count; it is the target of the entry guide move and the
     * start of the fade-out move.
     */
    private var horizontalGuideBias = 0.5f

    // Grows the box in seven equal steps, then lets it bounce back to its normal size.
    private fun getBoxScaleValues(): FloatArray {
        val start = boxScaleStart
        val finish = 1.5f
        // With the default start 0.25, step is (1.5 − 0.25) / 7 ≈ 0.179, so the values run 0.25,
        // 0.43, 0.61 … up to 1.5, then 1.175, 0.85, 1.
        val step = (finish - start) / 7f

        return floatArrayOf(
            start, start + step, start + step * 2f,
            start + step * 3f, start + step * 4f,
            start + step * 5f, start + step * 6f, finish, 1.175f, 0.85f, 1f
        )
    }

    private fun getBoxVerticalBiasToCenter(): FloatArray {
        return floatArrayOf(boxBias.vertical, 0.5f)
    }

    private fun getBoxHorizontalBiasToCenter(): FloatArray {
        return floatArrayOf(boxBias.horizontal, 0.5f)
    }

    /**
     * Returns the slotted views in item order, so the result is empty when no slot was assigned.
     */
    private fun getItemViews(): List<CalendarMilestoneRewardItemView> {
        return rewardItems.mapNotNull { it.view }
    }

    /**
     * Both callbacks are invoked only by the fade-out timeline, at 990 ms and 1980 ms.
     */
    var onOpenBoxCallback: (() -> Unit)? = null
    var onAnimationFinishedCallback: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without attaching it and then added as the single child of this
        // view.
        val root = inflater.inflate(R.layout.view_calendar_milestone_reward, this, false)
        addView(root)

        // Every child of the layout is required; a missing one is reported by its resource name.
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val backLights = requireChild(R.id.milestone_reward_back_lights) as ImageView
        val beams = requireChild(R.id.milestone_reward_beams) as ImageView
        val box = requireChild(R.id.milestone_reward_box) as CalendarMilestoneRewardBoxView
        val boxHorizontalGuide = requireChild(R.id.milestone_reward_box_horizontal_guide) as Guideline
        val boxVerticalGuide = requireChild(R.id.milestone_reward_box_vertical_guide) as Guideline
        val confetti = requireChild(R.id.milestone_reward_confetti) as LottieAnimationView
        val congratulationGuide = requireChild(R.id.milestone_reward_congratulation_guide) as Guideline
        val subtitleFirstLine = requireChild(R.id.milestone_reward_congratulation_subtitle_first_line) as AppCompatTextView
        val subtitleSecondLine = requireChild(R.id.milestone_reward_congratulation_subtitle_second_line) as AppCompatTextView
        val congratulationTitle = requireChild(R.id.milestone_reward_congratulation_title) as ImageView
        val horizontalGuide = requireChild(R.id.milestone_reward_horizontal_guide) as Guideline
        val firstItem = requireChild(R.id.milestone_reward_item_1) as CalendarMilestoneRewardItemView
        val secondItem = requireChild(R.id.milestone_reward_item_2) as CalendarMilestoneRewardItemView
        val thirdItem = requireChild(R.id.milestone_reward_item_3) as CalendarMilestoneRewardItemView
        val tapBackground = requireChild(R.id.milestone_reward_tap_background) as ImageView
        val tapText = requireChild(R.id.milestone_reward_tap_text) as AppCompatTextView
        // The vertical guide is only checked for presence; the binding does not keep it.
        requireChild(R.id.milestone_reward_vertical_guide) as Guideline
        val viewBg = requireChild(R.id.milestone_reward_view_bg)

        // The arguments are passed by position, so their order must match the binding
        // constructor's parameter order.
        binding = CalendarMilestoneBinding(root as ConstraintLayout,
            backLights,
            beams,
            box,
            boxHorizontalGuide,
            boxVerticalGuide,
            confetti,
            congratulationGuide,
            subtitleFirstLine,
            subtitleSecondLine,
            congratulationTitle,
            horizontalGuide,
            firstItem,
            secondItem,
            thirdItem,
            tapBackground,
            tapText,
            viewBg
        )

        // The texts come from StringResources by key once, at creation, and are not refreshed
        // later.
        binding.milestoneRewardTapText.text = StringResources.getFirebaseString("reward_calendar_milestone_popup_cta")
        binding.milestoneRewardCongratulationSubtitleFirstLine.text = StringResources.getFirebaseString("reward_calendar_last_milestone_popup_subtitle_first_line")
        binding.milestoneRewardCongratulationSubtitleSecondLine.text = StringResources.getFirebaseString("reward_calendar_last_milestone_popup_subtitle_second_line")
    }

    private fun setUpLayout(binding: CalendarMilestoneBinding) {
        // One item lifts the bottom guide to 0.6, two items to 0.4, and any other count keeps 0.5.
        horizontalGuideBias = when (rewardItems.size) {
            1 -> 0.6f
            2 -> 0.4f
            else -> 0.5f
        }

        // Zero items, or more than three, match no branch, so every view stays null and the views
        // are skipped in both animations.
        when (rewardItems.size) {
            1 -> setUpOneItem(binding)
            2 -> setUpTwoItems(binding)
            3 -> setUpThreeItems(binding)
        }
    }

    private fun setUpOneItem(binding: CalendarMilestoneBinding) {
        // A single reward uses the first slot; two rewards use the second and third slots.
        rewardItems[0].view = binding.firstItem
    }

    private fun setUpTwoItems(binding: CalendarMilestoneBinding) {
        rewardItems[0].view = binding.secondItem
        rewardItems[1].view = binding.thirdItem
    }

    private fun setUpThreeItems(binding: CalendarMilestoneBinding) {
        rewardItems[0].view = binding.firstItem
        rewardItems[1].view = binding.secondItem
        rewardItems[2].view = binding.thirdItem
    }

    /**
     * Can be called again at any time; it rebinds only items that have a slot view.
     */
    fun bindRewardDrawables() {
        rewardItems.forEach { item ->
            val itemView = item.view ?: return@forEach
            val rewardType = item.type
            // The flag rewards pass a null amount.
            itemView.setAmount(rewardType.amount)

            // The when is exhaustive over the sealed class, so each new reward subclass needs its
            // own branch here.
            val drawable = when (rewardType) {
                is CoinsReward -> R.drawable.reward_coins
                is TicketsReward -> R.drawable.reward_tickets
                is FreeRoundsReward -> R.drawable.reward_free_rounds
                is KeysReward -> R.drawable.reward_keys
                XpBoostReward -> R.drawable.reward_xp_boost
                HappyHourReward -> R.drawable.reward_happy_hour
                TierUnlockedReward -> R.drawable.reward_tier_unlocked
            }
            itemView.setDrawable(drawable)
        }
    }

    /**
     * Builds the entry timeline; the delays are written as sums, for example 1178 + 505 = 1683 ms,
     * which is when the 495 ms delay plus the 1188 ms box scale ends.
     */
    fun playRewardAnimation() {
        val animator = ScheduledAnimator()
        animator.schedule(PlaySoundAction(this))
        animator.add(binding.milestoneRewardViewBg.animateAlphaDefault(495L))

        val rewardBox = binding.milestoneRewardBox
        val horizontalGuide = binding.milestoneRewardBoxHorizontalGuide
        val verticalGuide = binding.milestoneRewardBoxVerticalGuide

        // After the 495 ms background fade, the box grows for 1188 ms while both box guides reach
        // 0.5 within 792 ms.
        animator.scheduleAnimators(495L,
            rewardBox.animateViewValues(getBoxScaleValues(), 1188L),
            horizontalGuide.animateConstraintParams(getBoxHorizontalBiasToCenter(), 792L, VerticalBiasSetter),
            verticalGuide.animateConstraintParams(getBoxVerticalBiasToCenter(), 792L, ConstraintParamsSetter)
        )

        val beams = rewardBox.binding.milestoneRewardBoxBeams
        val rightIcon = binding.milestoneRewardBeams
        animator.scheduleAnimators(1178 + 505L,
            beams.animateAlphaFixed(264L),
            rightIcon.animateAlphaDefault(264L),
            rewardBox.buildRewardAnimation()
        )
        animator.scheduleRunnables(1178 + 505L, StartBeamsAction(this, binding))
        // At 2343 ms the box drops from bias 0.5 to 0.7 over 330 ms.
        animator.scheduleAnimators(1444 + 899L,
            verticalGuide.animateConstraintParams(boxVerticalBiasRange, 330L, ConstraintParamsSetter))

        val leftIcon = binding.milestoneRewardBackLights
        val bottomGuide = binding.milestoneRewardHorizontalGuide
        // At 2508 ms the items fade in and the bottom guide moves from 0.8 to the bias set by
        // setUpLayout.
        animator.scheduleAnimators(1510 + 998L,
            fadeInList(165L, getItemViews()),
            leftIcon.animateAlphaDefault(165L),
            rightIcon.animateAlphaFixed(495L),
            bottomGuide.animateConstraintParams(floatArrayOf(0.8f, horizontalGuideBias), 495L, GuidePercentSetter),
            getItemViews().animateValuesList(floatArrayOf(0.1f, 0.5f), 495L)
        )

        animator.scheduleRunnables(1576 + 1179L, StartConfettiAction(this, binding))
        // BindClickAction runs at 3003 ms, so taps are bound only after the box, items and
        // confetti are in place.
        animator.scheduleRunnables(1794 + 1209L, BindClickAction(this, binding))
        if (showCongratulation) {
            val to = floatArrayOf(0f, 1f)
            binding.run {
                val views = arrayOf<View>(
                    milestoneRewardCongratulationTitle,
                    milestoneRewardCongratulationSubtitleFirstLine,
                    milestoneRewardCongratulationSubtitleSecondLine
                )
                setVisibilityState(isVisible = true, isGone = true, *views)
                // The title appears at 3003 ms, scaling from 0 to 1, and the subtitles follow at
                // 3333 ms over 165 ms.
                animator.scheduleAnimators(1794 + 1209L,
                    milestoneRewardCongratulationTitle.animateAlphaDefault(495L),
                    milestoneRewardCongratulationTitle.animateScaleUniform(to, 495L))
                animator.scheduleAnimators(1827 + 1506L,
                    milestoneRewardCongratulationSubtitleFirstLine.animateAlphaDefault(165L),
                    milestoneRewardCongratulationSubtitleSecondLine.animateAlphaDefault(165L),
                    milestoneRewardCongratulationSubtitleFirstLine.animateScaleUniform(to, 165L),
                    milestoneRewardCongratulationSubtitleSecondLine.animateScaleUniform(to, 165L))
            }
        }

        // If no lifecycle scope is found, nothing is launched and the animator is never passed to
        // AnimationEndCoroutine.
        CoroutineScopes.findLifecycleScope(this)?.launch {
            AnimationEndCoroutine(animator)
        }
    }

    /**
     * Replaces all previous items and reassigns the slots, so it must run before the animations
     * that read them.
     */
    fun setRewardModel(rewardModel: CalendarRewardModel) {
        // Items are added in a fixed order; with coins and keys only, coins take the second slot
        // and keys take the third.
        rewardItems = mutableListOf<RewardItem>().apply {
            rewardModel.coins?.let { add(RewardItem(CoinsReward(it))) }
            rewardModel.tickets?.let { add(RewardItem(TicketsReward(it))) }
            rewardModel.personalFreeRounds?.let { add(RewardItem(FreeRoundsReward(it))) }
            rewardModel.keys?.let { add(RewardItem(KeysReward(it))) }
            // The flags are checked with == true, so a null or false value adds no item.
            if (rewardModel.xpBoost == true) {
                add(RewardItem(XpBoostReward))
            }
            if (rewardModel.happyHour == true) {
                add(RewardItem(HappyHourReward))
            }
            if (rewardModel.unlockTiers == true) {
                add(RewardItem(TierUnlockedReward))
            }
        }.toList()

        setUpLayout(binding)
        bindRewardDrawables()
    }
}
