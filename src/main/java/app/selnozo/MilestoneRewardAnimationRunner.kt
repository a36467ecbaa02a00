package app.selnozo

import app.ui.binding2.CalendarBinding
import app.util.findLifecycleScope
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import calendar.ui.MilestoneProgressCoroutine
import calendar.ui.MilestonesFillAction
import calendar.ui.MilestonesPulseAction
import calendar.ui.MilestonesRefreshAction
import calendar.ui.RegularDayProgressCoroutine
import com.synorio.norbevex.util.dialogs.calendar.SelnoZoDialog
import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView
import kotlinx.coroutines.launch

/**
 * Plays the milestones animation for the claimed reward: the full milestone
 * sequence for a milestone-day reward whose milestone is not completed yet,
 * otherwise only the progress update.
 */
internal class MilestoneRewardAnimationRunner(
    private val binding: CalendarBinding,
    private val dialog: SelnoZoDialog,
) : () -> Unit {
    override fun invoke() {
        // Without a claimed reward neither the milestone nor the progress animation runs.
        val model = dialog.claimedReward ?: return

        // Falls back to day 0 when no claimed model has been stored yet.
        val progressDay = dialog.claimedCalendarModel?.lastProgressedDayNumber ?: 0
        val isMilestoneDayReward = model.isMilestoneDayReward
        // The completion check uses the model from before the claim, with the day number taken
        // from the claimed copy.
        val isCurrentMilestoneDay = dialog.calendarModel.isMilestoneCompleted(progressDay)

        // The full sequence runs only for a milestone-day reward whose milestone has not been
        // completed yet.
        if (isMilestoneDayReward && !isCurrentMilestoneDay) {
            val milestonesView = binding.milestones
            val onFinished = MilestoneRewardSetupAction(binding, dialog)
            val animations = ScheduledAnimator()
            with(CalendarMilestonesView) { milestonesView.animateProgress(animations) }
            val growScale = floatArrayOf(1.0f, 1.3f)
            val shrinkScale = floatArrayOf(1.3f, 1.0f)
            val milestonesBinding = milestonesView.milestonesBinding
            // Everything from 264 ms runs for 660 ms, ending at 924 ms, where the pulse and
            // refresh start.
            animations.scheduleAnimators(264L, ViewAnimations.fadeInAlpha(milestonesBinding.calendarMilestonesCheckmark, 660L))
            val progressIndicator = milestonesBinding.calendarMilestonesProgressIndicator
            animations.scheduleAnimators(264L, ViewAnimations.animateAlphaFixed(progressIndicator, 660L))
            // The checkmark shrinks from 1.3 to 1.0 while the indicator grows from 1.0 to 1.3.
            animations.scheduleAnimators(264L, ViewAnimations.animateScaleXY(milestonesBinding.calendarMilestonesCheckmark, shrinkScale, shrinkScale, 660L))
            animations.scheduleAnimators(264L, ViewAnimations.animateScaleXY(progressIndicator, growScale, growScale, 660L))
            animations.scheduleRunnables(264L, MilestonesFillAction(milestonesView))
            animations.scheduleRunnables(924L, MilestonesPulseAction(milestonesView))
            animations.scheduleRunnables(924L, MilestonesRefreshAction(milestonesView))
            // Setup runs at 3234 ms, which leaves 2310 ms after the pulse and refresh.
            animations.scheduleRunnables(3234L, onFinished)
            // When the milestones view has no lifecycle scope, nothing is launched and onFinished
            // never runs.
            milestonesView.findLifecycleScope()?.launch(block = MilestoneProgressCoroutine(animations))
        } else {
            val milestonesView = binding.milestones
            val onFinished = SelnoZoBindAction(binding, dialog)
            val animations = ScheduledAnimator()
            with(CalendarMilestonesView) { milestonesView.animateProgress(animations) }
            // Binding runs at 132 ms, well before the 3234 ms of the milestone branch.
            animations.scheduleRunnables(132L, onFinished)
            milestonesView.findLifecycleScope()?.launch(block = RegularDayProgressCoroutine(animations))
        }
    }
}
