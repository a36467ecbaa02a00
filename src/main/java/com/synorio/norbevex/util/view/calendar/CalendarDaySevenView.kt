/*
 * Draws the seventh calendar day, which can show up to three rewards, and plays its claim
 * animation. Construction first inflates the layout into a binding and then injects the sound
 * manager. bindDay sets the highlight, the labels and as many reward slots as the reward count
 * asks for. It fills the slots in order while trimming rewards off the front of
 * calendarRewardModel. bindModel reads what bindDay left. It queues bounce, flash, fade, sound and
 * runner steps on a ScheduledAnimator and launches them in the view's lifecycle scope.
 */
package com.synorio.norbevex.util.view.calendar

import android.content.Context
import dagger.hilt.android.internal.managers.ViewComponentManager
import calendar.ui.CalendarInjector2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarDayApiModel
import com.google.android.play.core.assetpacks.a1_2
import app.ui.binding2.CalendarDaySevenBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import app.ui.util.setVisibilityState
import app.ui.util.setVisibleAll
import app.selnozo.MilestoneRewardAnimationRunner
import app.calendar.animations.RewardAnimations
import calendar.ui.CalendarDayView
import calendar.ui.ClaimAnimationSevenCoroutine
import common.SoundManager
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class CalendarDaySevenView(context: Context, attrs: AttributeSet?) :
    CalendarDayView(context, attrs, 0) {

    /**
     * Holds every reward slot's plain and highlighted views, plus the title, overlay, checkmark
     * and beams. It is assigned once in the first init block, before injection runs.
     */
    val binding: CalendarDaySevenBinding

    init {
        // Inflating with attachToRoot false and then calling addView adds the layout's root as a
        // child. Its layout params are still generated against this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_calendar_day_seven, this, false)
        addView(view)
        // Looks up a required child view; a missing one fails with its resource name.
        fun <T : View> requireView(id: Int): T =
            (ViewBindings.findChildViewById<View>(view, id) as T?)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The plain background is looked up only so that construction fails if it is missing. The
        // binding does not keep it.
        requireView<ImageView>(R.id.calendar_seventh_day_of_week_background)
        binding = CalendarDaySevenBinding(
            view as ConstraintLayout,
            requireView(R.id.calendar_seventh_day_of_week_background_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_claimed_checkmark),
            requireView(R.id.calendar_seventh_day_of_week_claimed_overlay),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_first),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_first_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_plus_first),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_plus_first_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_plus_second),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_plus_second_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_second),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_second_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_third),
            requireView(R.id.calendar_seventh_day_of_week_reward_amount_third_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_beam_first),
            requireView(R.id.calendar_seventh_day_of_week_reward_beam_second),
            requireView(R.id.calendar_seventh_day_of_week_reward_beam_third),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_first),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_first_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_second),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_second_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_third),
            requireView(R.id.calendar_seventh_day_of_week_reward_image_third_highlighted),
            requireView(R.id.calendar_seventh_day_of_week_title),
            requireView(R.id.calendar_seventh_day_of_week_title_highlighted)
        )
    }

    /**
     * Set by the injection in the next init block and read by bindModel. Reading it before
     * injection throws.
     */
    lateinit var soundManager: SoundManager

    init {
        // Its members (the sound manager) come from the app's view injector once, on creation.
        (ViewComponentManager(this, false).generatedComponent() as CalendarInjector2).injectCalendarDaySevenView(this)
    }

    /**
     * Calls the base bind first, then sets the highlight layers, labels and reward slots. The slot
     * setup both reads and trims calendarRewardModel, so for two or three rewards the model is
     * left shorter than bindDay found it.
     */
    override fun bindDay(dayApiModel: CalendarDayApiModel, isHighlighted: Boolean) {
        super.bindDay(dayApiModel, isHighlighted)
        // A highlight shows both the highlighted background and the claimed overlay.
        // setupClaimedState at the end can still show the overlay for a claimed day that is not
        // highlighted.
        binding.backgroundHighlighted.visibility = if (isHighlighted) View.VISIBLE else View.GONE
        binding.claimedOverlay.visibility = if (isHighlighted) View.VISIBLE else View.GONE
        setDayLabels(dayApiModel.day, binding.title, binding.titleHighlighted)
        // Every reward view of all three slots goes to setVisibleAll with false first. The
        // branches below then only turn on the slots they use, and a rebind with fewer rewards
        // leaves no earlier slot showing.
        setVisibleAll(
                false,
                listOf(binding.rewardImageFirst,
                        binding.rewardImageFirstHighlighted,
                        binding.rewardAmountFirst,
                        binding.rewardAmountFirstHighlighted,
                        binding.rewardAmountPlusFirst,
                        binding.rewardAmountPlusFirstHighlighted,
                        binding.rewardImageSecond,
                        binding.rewardImageSecondHighlighted,
                        binding.rewardAmountSecond,
                        binding.rewardAmountSecondHighlighted,
                        binding.rewardAmountPlusSecond,
                        binding.rewardAmountPlusSecondHighlighted,
                        binding.rewardImageThird,
                        binding.rewardImageThirdHighlighted,
                        binding.rewardAmountThird,
                        binding.rewardAmountThirdHighlighted
                )
        )
        // Counts other than 1, 2 or 3 match no branch, so all reward views stay as the reset above
        // left them. Each branch builds on the smaller one: 3 runs the second-reward setup, which
        // runs the first.
        when (a1_2.rewardCount(calendarRewardModel)) {
            1 -> setupFirstReward(binding)
            2 -> setupSecondReward(binding)
            3 -> {
                setVisibilityState(
                        true,
                        true,
                        binding.rewardAmountPlusSecond,
                        binding.rewardImageThird,
                        binding.rewardAmountThird
                )
                // The highlighted plus sign between the second and third rewards shows only while
                // readyForClaim is true.
                binding.rewardAmountPlusSecondHighlighted.visibility = if (!readyForClaim) View.GONE else View.VISIBLE
                binding.rewardBeamThird.setupBeam()
                // Must run before the trim below. updateRewardViews gets slot one with the
                // untrimmed model, slot two after one trim and slot three after two. With rewards
                // A, B, C the model is A, B, C, then B, C, then C at those calls.
                setupSecondReward(binding)
                calendarRewardModel = a1_2.withoutFirstReward(calendarRewardModel)
                updateRewardViews(binding.rewardImageThird,
                        binding.rewardImageThirdHighlighted,
                        binding.rewardAmountThird,
                        binding.rewardAmountThirdHighlighted
                )
            }
        }
        // Runs last, so a claimed day shows its overlay whatever the highlight above chose.
        setupClaimedState(dayApiModel.isRewardApplied, binding.claimedOverlay, binding.claimedCheckmark)
    }

    /**
     * Only queues work on a fresh ScheduledAnimator, and nothing plays until the coroutine at the
     * end runs. Each call builds its own animator, so two calls queue two separate sequences.
     */
    override fun bindModel(animationRunner: MilestoneRewardAnimationRunner) {
        val scheduledAnimator = ScheduledAnimator()
        // The plain images are cut to the first a1_2.rewardCount(calendarRewardModel) - 1 entries. For
        // example, 3 keeps the first two. Values outside 1..4 make subList throw. The model read
        // here is whatever the last bindDay left, including any replacement.
        RewardAnimations.addRewardBounce(scheduledAnimator,
                arrayOf(binding.rewardImageFirstHighlighted,
                        binding.rewardImageSecondHighlighted,
                        binding.rewardImageThirdHighlighted
                ),
                listOf(binding.rewardImageFirst,
                        binding.rewardImageSecond,
                        binding.rewardImageThird
                ).subList(0, a1_2.rewardCount(calendarRewardModel) - 1).toTypedArray()
        )
        // Passes all three highlighted amounts and both highlighted plus signs, however many slots
        // bindDay showed.
        RewardAnimations.addTextFlash(scheduledAnimator,
                binding.rewardAmountFirstHighlighted,
                binding.rewardAmountSecondHighlighted,
                binding.rewardAmountThirdHighlighted,
                binding.rewardAmountPlusFirstHighlighted,
                binding.rewardAmountPlusSecondHighlighted
        )
        // At 990 ms the beams, the highlighted title and the highlighted background start a 495 ms
        // fade-out, which ends at 1485 ms.
        scheduledAnimator.scheduleAnimators(990, ViewAnimations.fadeOutList(495, listOf(binding.rewardBeamFirst,
                binding.rewardBeamSecond,
                binding.rewardBeamThird,
                binding.titleHighlighted,
                binding.backgroundHighlighted)))
        // Uses soundManager, which the second init block has already injected by the time any
        // caller can reach this.
        RewardAnimations.addSoundPulse(soundManager, scheduledAnimator, binding.claimedCheckmark)
        RewardAnimations.addFadeOut(scheduledAnimator, binding.claimedOverlay)
        // 1485 is 990 + 495, so the runner is scheduled for the moment the fade-out above is due
        // to end.
        scheduledAnimator.scheduleRunnables(1485, animationRunner)
        // With no lifecycle scope nothing is launched, so the scheduled animations and the runner
        // never start.
        CoroutineScopes.lifecycleScopeOf(this)?.launch { ClaimAnimationSevenCoroutine(scheduledAnimator) }
    }

    /**
     * A claimed day shows its overlay and checkmark; an unclaimed one hides the checkmark and keeps
     * the overlay as the highlight left it.
     */
    private fun setupClaimedState(claimed: Boolean, overlay: View, checkmark: View) {
        if (claimed) {
            overlay.visibility = View.VISIBLE
            checkmark.visibility = View.VISIBLE
        } else {
            checkmark.visibility = View.GONE
        }
    }

    /**
     * Shows only the plain first image and amount. The plus sign after the first reward is turned
     * on only by setupSecondReward. This method reads calendarRewardModel without trimming it.
     */
    fun setupFirstReward(binding: CalendarDaySevenBinding) {
        setVisibilityState(true, true, binding.rewardImageFirst, binding.rewardAmountFirst)
        binding.rewardBeamFirst.setupBeam()
        updateRewardViews(binding.rewardImageFirst,
                binding.rewardImageFirstHighlighted,
                binding.rewardAmountFirst,
                binding.rewardAmountFirstHighlighted
        )
    }

    /**
     * Each call trims one reward off calendarRewardModel. Calling it outside bindDay, or twice,
     * shifts which reward the later slots show.
     */
    fun setupSecondReward(binding: CalendarDaySevenBinding) {
        setVisibilityState(true,
                true,
                binding
                    .rewardAmountPlusFirst,
                binding
                    .rewardImageSecond,
                binding
                    .rewardAmountSecond
        )
        // The highlighted plus sign between the first and second rewards shows only while
        // readyForClaim is true.
        binding.rewardAmountPlusFirstHighlighted.visibility = if (!readyForClaim) View.GONE else View.VISIBLE
        binding.rewardBeamSecond.setupBeam()
        // Slot one is filled before the trim below, so it uses the model's head as this call
        // received it.
        setupFirstReward(binding)
        calendarRewardModel = a1_2.withoutFirstReward(calendarRewardModel)
        updateRewardViews(binding.rewardImageSecond,
                binding.rewardImageSecondHighlighted,
                binding.rewardAmountSecond,
                binding.rewardAmountSecondHighlighted
        )
    }
}
