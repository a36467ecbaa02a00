package com.synorio.norbevex.util.view.calendar

import android.content.Context
import dagger.hilt.android.internal.managers.ViewComponentManager
import calendar.ui.CalendarInjector
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.calendar.animations.RewardAnimations
import app.selnozo.MilestoneRewardAnimationRunner
import app.ui.binding2.CalendarDayRegularBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import app.util.findLifecycleScope
import calendar.ui.BaseCalendarDayView
import calendar.ui.ClaimAnimationRegularCoroutine
import com.synorio.norbevex.api.calendar.data.CalendarDayApiModel
import common.SoundManager
import kotlinx.coroutines.launch

/**
 * One of the first six days of the calendar: a single reward slot with its plain and highlighted
 * variants, a beam behind it, and the claimed overlay.
 */
class CalendarDayRegularView(context: Context, attrs: AttributeSet?) :
    BaseCalendarDayView(context, attrs, 0, 1) {

    val binding: CalendarDayRegularBinding =
        CalendarDayRegularBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be assigned before animateIn, which plays the claim sound with it (set by
     * AppViewInjector.injectCalendarDayRegularView).
     */
    lateinit var soundManager: SoundManager

    init {
        // Its members (the sound manager) come from the app's view injector once, on creation.
        (ViewComponentManager(this, false).generatedComponent() as CalendarInjector).injectCalendarDayRegularView(this)
    }

    override fun bindDay(dayApiModel: CalendarDayApiModel, readyForClaim: Boolean) {
        super.bindDay(dayApiModel, readyForClaim)
        binding.backgroundHighlighted.visibility = if (readyForClaim) View.VISIBLE else View.GONE
        setupDayTitle(dayApiModel.day, binding.title, binding.titleHighlighted)
        binding.rewardImage.isVisible = true
        binding.rewardAmount.isVisible = true
        setupBeam(binding.rewardBeam)
        setupRewardHighlight(
            binding.rewardImage,
            binding.rewardImageHighlighted,
            binding.rewardAmount,
            binding.rewardAmountHighlighted
        )
        setupClaimedState(dayApiModel.isRewardApplied, binding.claimedOverlay, binding.claimedCheckmark)
    }

    override fun animateIn(animationRunner: MilestoneRewardAnimationRunner) {
        val scheduledAnimator = ScheduledAnimator()
        // The same timeline as the seventh day's, with one slot: the reward bounces, its amount
        // flashes, the highlight fades out from 990 ms to 1485 ms, then the runner goes on.
        RewardAnimations.addRewardBounce(
            scheduledAnimator,
            arrayOf(binding.rewardImageHighlighted),
            emptyArray()
        )
        RewardAnimations.addTextFlash(scheduledAnimator, binding.rewardAmountHighlighted)
        scheduledAnimator.scheduleAnimators(
            990,
            ViewAnimations.fadeOutListCtor(
                495,
                listOf(binding.rewardBeam, binding.titleHighlighted, binding.backgroundHighlighted)
            )
        )
        RewardAnimations.addSoundPulse(soundManager, scheduledAnimator, binding.claimedCheckmark)
        RewardAnimations.addFadeOut(scheduledAnimator, binding.claimedOverlay)
        scheduledAnimator.scheduleRunnables(1485, animationRunner)
        findLifecycleScope()?.launch { ClaimAnimationRegularCoroutine(scheduledAnimator) }
    }
}
