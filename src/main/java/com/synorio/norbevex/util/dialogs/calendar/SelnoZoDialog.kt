/*
 * Shows a daily reward calendar dialog built from a calendar passed in the navigation arguments.
 * It sets visibility and texts from that model and from the view model's claim progress, binds the
 * milestones and seven day views, runs a timed appearance sequence, and starts a countdown that
 * closes the dialog when the claim window ends. A pending-claim flag from the view model drives a
 * progress view, and claim results reach the dialog from outside. The companion then rebinds the
 * days and plays a claimed sequence that ends by dismissing the dialog. calendarModel must be set
 * in onViewCreated before onDataRefresh or bindCalendar run, and getDayViews fixes which view
 * shows which day index in both passes.
 */
package com.synorio.norbevex.util.dialogs.calendar

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.synorio.norbevex.R
import com.synorio.norbevex.api.calendar.data.CalendarApiDataModel
import com.synorio.norbevex.api.calendar.data.CalendarClaimedRewardApiModel
import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView
import app.ui.binding2.CalendarBinding
import calendaranimation.AppearanceSound
import calendaranimation.AvailableDaySound
import app.calendar.animations.CalendarKeyframes
import app.calendar.animations.CalendarMilestonesAnimation
import calendaranimation.ClaimSound
import calendaranimation.DaysAppearanceSound
import calendaranimation.DaysLeftAppearanceSound
import app.calendar.animations.HideCalendarDialog
import calendaranimation.contentHideScales
import calendar.ui.CalendarDayView
import app.click.ClickDispatcher
import api.error.ApiError
import app.dialog.DialogActionListener
import app.selnozo.BaseSelnoZoDialog
import app.selnozo.CallbackForwarder
import app.selnozo.ClaimResultDelivery
import app.selnozo.ConstraintRatioUpdater
import selnozo.DaysLeftCounterAction
import app.selnozo.DaysLeftTextUpdater
import app.selnozo.DialogDismissAction
import app.selnozo.LiveDataObserverCoroutine
import app.selnozo.MarkAnimationFinished
import app.selnozo.SelnoZoDialogArgs
import scopes.dialogScope
import app.norbevex.getFirebaseString
import app.util.dateformat.TimeFormatter
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import app.ui.util.setVisibilityState
import app.ui.util.updateLayoutParams
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeUnit

class SelnoZoDialog : BaseSelnoZoDialog<CalendarBinding>(), DialogActionListener {

    /**
     * Copied from the navigation argument in onViewCreated; reading it before that throws, so
     * onDataRefresh and the fallback in bindCalendar need the view to have been created.
     */
    lateinit var calendarModel: CalendarApiDataModel

    /**
     * Mirrors the latest value collected from viewModel.claiming and decides whether the progress
     * view is shown.
     */
    var isClaimInProgress = false

    /**
     * Holds the single running timer: startCountDown cancels the previous one before replacing it,
     * and onDestroyView cancels it so no tick or close runs after the view is gone.
     */
    var countDownTimer: CountDownTimer? = null

    var claimedReward: CalendarClaimedRewardApiModel? = null

    /** The calendar as it stands after the claim (see NavigationEventCollector). */
    var claimedCalendarModel: CalendarApiDataModel? = null

    /** Set once the appearance sequence has played to its end. */
    var isAnimationFinished = false

    /**
     * Null before onCreateView and after clearBinding, which is why callbacks that can outlive the
     * view, such as timer ticks and the claiming collector, use safe calls.
     */
    var binding: CalendarBinding? = null

    val viewModel: SelnoZoViewModel by viewModels()

    private val args: SelnoZoDialogArgs by navArgs()

    /**
     * Read from the navigation arguments on each access, so it keeps the pre-claim calendar even
     * after claimedCalendarModel is set.
     */
    val calendar: CalendarApiDataModel
        get() = args.calendarModel

    /**
     * Parcelable so it can be stored in a Bundle; Success carries a possibly null reward to
     * animate, and Error carries the ApiError of a failed claim.
     */
    sealed class CalendarRewardClaimingResult : Parcelable {
        @Parcelize
        data class Success(
            val claimedCalendarRewardToBeAnimated: CalendarClaimedRewardApiModel?,
        ) : CalendarRewardClaimingResult()

        @Parcelize
        data class Error(
            val apiError: ApiError,
        ) : CalendarRewardClaimingResult()
    }

    override fun clearBinding() {
        binding = null
    }

    /**
     * Closes the dialog once the refreshed calendarModel no longer offers a reward; while one is
     * still available nothing changes.
     */
    fun onDataRefresh() {
        if (!calendarModel.isRewardAvailable) {
            closeDialogThroughNavigation(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line before.
        return binding!!.root
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        calendarModel = calendar
        val calendarViewModel = viewModel
        val rewardAvailable = calendar.isRewardAvailable
        val daysLeft = calendar.daysLeft
        // Gives the view model the day count and availability before any view is bound, so its
        // state starts from the same calendar the views show.
        calendarViewModel.calendarState.updateDaysLeft(daysLeft, rewardAvailable)

        binding?.apply {
            root.setOnClickListener(ClickDispatcher(this@SelnoZoDialog, 27))
            closeButton.setOnClickListener { closeDialogThroughNavigation(null) }
            // The two setVisibilityState calls get opposite flags, so the ribbons, days-left views
            // and milestones go with a calendar still running, and titleText with imageFour go
            // with one that has ended.
            val isCalendarCompletedAlready: Boolean = hasCalendarEnded(calendar)
            setVisibilityState(
                !isCalendarCompletedAlready,
                true,
                imageTwo,
                imageFive,
                outlineTwo,
                imageOne,
                imageSeven,
                milestones
            )
            setVisibilityState(
                isCalendarCompletedAlready,
                true,
                titleText,
                imageFour
            )
            titleText.text = getFirebaseString("daily_reward_calendar_subtitle")
            // An ended calendar also gets a different milestone background, and
            // ConstraintRatioUpdater receives the same flag to adjust imageThree's layout params.
            val milestonesBackground = if (isCalendarCompletedAlready) { R.drawable.daily_reward_milestone_bg } else { R.drawable.calendar_milestones_background }; imageThree.setImageResource(milestonesBackground)
            imageThree.updateLayoutParams(ConstraintRatioUpdater(isCalendarCompletedAlready))
            val ctaText = getFirebaseString("reward_calendar_popup_cta"); textTwo.text = ctaText
            // imageSix and the close button are mutually exclusive: while a reward can be claimed
            // the close button is gone, otherwise it shows and imageSix is gone.
            imageSix.visibility = if (calendar.isRewardAvailable) View.VISIBLE else View.GONE
            closeButton.visibility = if (calendar.isRewardAvailable) View.GONE else View.VISIBLE
            val daysLeftText = getFirebaseString("reward_calendar_popup_days_left")
            outlineTwo.text = daysLeftText
            val isCalendarCompletedAlready2: Boolean = hasCalendarEnded(calendar)
            // INVISIBLE keeps outlineOne's space in the layout, while imageOne uses GONE and shows
            // only for a completed calendar that has not yet ended.
            val isVisible = if (calendar.isCalendarCompleted || isCalendarCompletedAlready2) { View.INVISIBLE } else { View.VISIBLE }
            outlineOne.visibility = isVisible
            imageOne.visibility = if (calendar.isCalendarCompleted && !hasCalendarEnded(calendar)) { View.VISIBLE } else { View.GONE }
            val daysLeftTime = TimeFormatter.formatDaysLeft(calendar.actualDaysLeftAccordingToRewardsClaimStatus)
            outlineOne.text = daysLeftTime
            // Example with rewardAvailableFrom 5000, rewardAvailableTill 9000 and current time
            // 6000: the first check fails, the second passes, and a 3000 ms countdown starts with
            // isAvailableNow true; at time 9500 neither passes and the dialog closes.
            if (calendar.rewardAvailableFrom > TimeFormatter.currentTime) {
                val countDownInterval = calendar.rewardAvailableFrom - TimeFormatter.currentTime
                startCountDown(millisFromNow = countDownInterval, isAvailableNow = false)
            } else if (calendar.rewardAvailableTill > TimeFormatter.currentTime) {
                val countDownInterval = calendar.rewardAvailableTill - TimeFormatter.currentTime
                startCountDown(millisFromNow = countDownInterval, isAvailableNow = true)
            } else {
                closeDialogThroughNavigation(null)
            }
            milestones.calendarModel = calendar
            // Only four milestone slots exist: getOrNull skips any milestone index past the
            // fourth, and an empty list leaves the slots untouched.
            if (calendar.milestoneDays.isNotEmpty()) {
                calendar.milestoneDays.forEachIndexed { index: Int, milestoneDay: Int ->
                    val milestonesBinding = milestones.binding
                    listOf(
                        milestonesBinding.calendarMilestoneItemFirst,
                        milestonesBinding.calendarMilestoneItemSecond,
                        milestonesBinding.calendarMilestoneItemThird,
                        milestonesBinding.calendarMilestoneItemFourth
                    ).getOrNull(index)?.let { milestoneItem ->
                        val completed = calendar.isMilestoneCompleted(milestoneDay)
                        // A completed milestone drops its day number and is marked selected
                        // instead.
                        milestoneItem.binding.tvActiveBoostCount.text = if (completed) { "" } else { milestoneDay.toString() }
                        milestoneItem.binding.ivActiveBoostLabel.isSelected = completed
                        // Places the milestone along the bar in proportion to the last milestone day.
                        val layoutParams = milestoneItem.layoutParams as ConstraintLayout.LayoutParams
                        // Example: milestone days 7, 14, 21, 28 give biases 0.25, 0.5, 0.75 and
                        // 1.0, so the last milestone sits at the end of the bar.
                        layoutParams.horizontalBias = milestoneDay.toFloat() / calendar.milestoneDays.last().toFloat()
                        milestoneItem.layoutParams = layoutParams
                    }
                    listOf(
                        milestonesBinding.calendarMilestoneBoxFirst,
                        milestonesBinding.calendarMilestoneBoxSecond,
                        milestonesBinding.calendarMilestoneBoxThird,
                        milestonesBinding.calendarMilestoneBoxFourth
                    ).getOrNull(index)?.let { milestoneImage ->
                        CalendarMilestonesView.setBoxSelected(milestoneImage, calendar.isMilestoneCompleted(milestoneDay))
                    }
                }
            }
            // Only the item whose index equals indexOfDayAvailableForClaim is bound as claimable;
            // items past the seventh have no view and are skipped.
            calendar.items.forEachIndexed { index, calendarDayAvailableReward ->
                val definedIndexOfCurrentlyAvailableDayForClaim = calendar.indexOfDayAvailableForClaim == index
                val calendarDayView = getDayViews(this).getOrNull(index)
                calendarDayView?.bindDay(calendarDayAvailableReward, definedIndexOfCurrentlyAvailableDayForClaim)
            }
            // Each stage starts about when the previous one ends: daySeven pops at 1892 for 660,
            // ending at 2552 when the days-left counter appears. The last fades start at 3212 for
            // 396, ending at 3608 when MarkAnimationFinished runs.
            val sequence = ScheduledAnimator()
            sequence.schedule(AppearanceSound(sharedState))
            // ribbons, timer and milestones appear first
            sequence.add(ViewAnimations.animateScaleKeyframes(imageFive, *CalendarKeyframes.bounceKeyframes, duration = 792L))
            sequence.add(ViewAnimations.animateScaleKeyframes(imageFour, *CalendarKeyframes.bounceKeyframes, duration = 792L))
            sequence.scheduleAnimators(264L, ViewAnimations.animateScaleKeyframes(textThree, *CalendarKeyframes.growKeyframes, duration = 528L))
            sequence.scheduleAnimators(264L, ViewAnimations.animateScaleKeyframes(imageSeven, *CalendarKeyframes.growKeyframes, duration = 528L))
            sequence.scheduleAnimators(440L, ViewAnimations.animateScaleKeyframes(imageThree, *CalendarKeyframes.pulseKeyframes, duration = 660L))
            sequence.scheduleRunnables(440L, CalendarMilestonesAnimation(this))
            // then the days of the week one after another
            sequence.scheduleRunnables(1232L, DaysAppearanceSound(sharedState))
            // Day views pop in getDayViews order, 132 apart, so the views for indexes 0 to 6
            // appear in index order rather than in name order.
            sequence.scheduleAnimators(1100L, ViewAnimations.animateScaleKeyframes(dayTwo, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1232L, ViewAnimations.animateScaleKeyframes(dayFour, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1364L, ViewAnimations.animateScaleKeyframes(daySix, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1496L, ViewAnimations.animateScaleKeyframes(dayThree, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1628L, ViewAnimations.animateScaleKeyframes(dayOne, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1760L, ViewAnimations.animateScaleKeyframes(dayFive, *CalendarKeyframes.popKeyframes, duration = 660L))
            sequence.scheduleAnimators(1892L, ViewAnimations.animateScaleKeyframes(daySeven, *CalendarKeyframes.popKeyframes, duration = 660L))
            // then the days-left counter, and finally the tap text and buttons
            val scaleIn = floatArrayOf(0.0f, 1.0f)
            sequence.scheduleRunnables(2552L, DaysLeftAppearanceSound(sharedState))
            sequence.scheduleAnimators(2552L, ViewAnimations.animateScaleKeyframes(outlineTwo, *CalendarKeyframes.popKeyframesAlt, duration = 660L))
            sequence.scheduleAnimators(2552L, ViewAnimations.animateScaleKeyframes(imageTwo, *CalendarKeyframes.popKeyframesAlt, duration = 660L))
            sequence.scheduleAnimators(3047L, ViewAnimations.animateScaleXY(outlineOne, scaleIn, scaleIn, 165L))
            sequence.scheduleAnimators(3047L, ViewAnimations.animateScaleXY(imageOne, scaleIn, scaleIn, 165L))
            sequence.scheduleAnimators(3212L, ViewAnimations.fadeInAlpha(textTwo, 396L))
            sequence.scheduleAnimators(3212L, ViewAnimations.fadeInAlpha(imageSix, 396L))
            sequence.scheduleAnimators(3212L, ViewAnimations.fadeInAlpha(closeButton, 396L))
            sequence.scheduleRunnables(3608L, MarkAnimationFinished(this@SelnoZoDialog))
            // sound for the day that can be claimed, timed with its appearance
            val availableDaySoundManager = sharedState
            // These delays repeat the pop times above for the same index, so the sound plays as
            // the claimable day's view appears; an index outside 0..6 plays no sound.
            val animationDelay: Long? = when (calendar.indexOfDayAvailableForClaim) {
                0 -> 1100L
                1 -> 1232L
                2 -> 1364L
                3 -> 1496L
                4 -> 1628L
                5 -> 1760L
                6 -> 1892L
                else -> null
            }
            if (animationDelay != null) {
                sequence.scheduleRunnables(animationDelay, AvailableDaySound(availableDaySoundManager))
            }
            dialogScope(this@SelnoZoDialog).launch { sequence.start() }
        }
        // Claim events (the claimed reward's animation, a failed claim) reach the dialog through
        // NavigationEventCollector while the view is started; the collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = LiveDataObserverCoroutine(this))
        // Each emission updates the flag and the progress view; collection stops when the view's
        // lifecycle scope ends.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.claiming
                .collect { isClaimPending: Boolean ->
                    isClaimInProgress = isClaimPending
                    binding?.progress?.visibility = if (isClaimInProgress) View.VISIBLE else View.GONE
                }
        }
    }

    /**
     * Compares claimed days from the view model's current progress with the model's total
     * duration, so 7 claimed of 7 gives true. The argument supplies only the duration, and a
     * duration of zero always counts as ended.
     */
    fun hasCalendarEnded(model: CalendarApiDataModel): Boolean {
        val calendarViewModel = viewModel
        val totalDaysDuration = model.totalDaysDuration
        return calendarViewModel.calendarProgress.current().claimedDays >= totalDaysDuration
    }

    /**
     * Ticks once a second; each tick shows the remaining whole seconds through
     * DateUtils.formatElapsedTime, so 3725000 ms becomes 3725 s, shown as 1:02:05.
     */
    fun startCountDown(millisFromNow: Long, isAvailableNow: Boolean) {
        countDownTimer?.cancel()
        val countDownInterval = TimeUnit.SECONDS.toMillis(1L)
        countDownTimer = object : CountDownTimer(millisFromNow, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.textThree?.text =
                    DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
            }

            override fun onFinish() {
                // The end of the claim window closes the dialog. The end of a wait for the window
                // starts a new countdown to rewardAvailableTill, recomputed from the current time.
                if (isAvailableNow) {
                    closeDialogThroughNavigation(null)
                } else {
                    startCountDown(calendar.rewardAvailableTill - TimeFormatter.currentTime, true)
                }
            }
        }.start()
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX: Int = 0

        // Plays the animation after a reward is claimed: days-left update, content hide and dismissal.
        @JvmStatic
        fun playRewardClaimedAnimation(binding: CalendarBinding, dialog: SelnoZoDialog) {
            // Runs after a claim: outlineOne pulses at once. Later the content shrinks from 1188
            // for 1056, ending at 2244 when the calendar is hidden and the root fades for 660, and
            // DialogDismissAction runs at 2904, once the fade ends.
            val sequence = ScheduledAnimator()
            sequence.add(ViewAnimations.fluctuateScale(binding.outlineOne, 1.3f, 528L))
            // daysLeft is read from the navigation calendar, so it is the count before the claim.
            // With at most one day left, the counter fades out while imageOne fades in, unless the
            // calendar has ended. Otherwise the counter and its text update at 264.
            if (dialog.calendar.daysLeft <= 1) {
                val checkmark = binding.imageOne
                checkmark.alpha = 0.0f
                checkmark.visibility = if (!dialog.hasCalendarEnded(dialog.calendar)) View.VISIBLE else View.GONE
                sequence.add(ViewAnimations.fadeInAlpha(checkmark, 528L))
                sequence.add(ViewAnimations.fadeOutAlpha(binding.outlineOne, 528L))
            } else {
                sequence.scheduleRunnables(264L, DaysLeftCounterAction(dialog))
                sequence.scheduleRunnables(264L, DaysLeftTextUpdater(binding, dialog))
            }
            val claimSoundManager = dialog.sharedState
            val dismissAction = DialogDismissAction(dialog)
            sequence.scheduleRunnables(1188L, ClaimSound(claimSoundManager))
            sequence.scheduleAnimators(1188L, ViewAnimations.animateScaleXY(binding.contentLayout, contentHideScales, contentHideScales, 1056L))
            sequence.scheduleRunnables(2244L, HideCalendarDialog(binding))
            sequence.scheduleAnimators(2244L, ViewAnimations.fadeOutAlpha(binding.root, 660L))
            sequence.scheduleRunnables(2904L, dismissAction)
            dialogScope(dialog).launch { sequence.start() }
        }

        /** Binds the days to the claimed calendar, then plays the claimed animation. */
        @JvmStatic
        fun bindCalendar(binding: CalendarBinding, dialog: SelnoZoDialog) {
            // Prefers the post-claim calendar and falls back to the one set in onViewCreated;
            // every day is bound with false, so none stays marked as claimable.
            val model = dialog.claimedCalendarModel ?: dialog.calendarModel
            model.items.forEachIndexed { index, day ->
                getDayViews(binding).getOrNull(index)?.bindDay(day, false)
            }
            playRewardClaimedAnimation(binding, dialog)
        }

        /** After the milestone reward has been shown, the claim ends as a regular day's does. */
        @JvmStatic
        fun finishRewardClaim(binding: CalendarBinding, dialog: SelnoZoDialog) = bindCalendar(binding, dialog)

        /**
         * Calendar item index i maps to position i here, so index 0 is dayTwo and index 4 is
         * dayOne; the appearance timings and the available-day sound delays follow this same
         * order.
         */
        @JvmStatic
        fun getDayViews(binding: CalendarBinding): List<CalendarDayView> = listOf<CalendarDayView>(
            binding.dayTwo,
            binding.dayFour,
            binding.daySix,
            binding.dayThree,
            binding.dayOne,
            binding.dayFive,
            binding.daySeven
        )
    }
}
