/*
 * Builds a staggered scale-in for the calendar's milestones panel when invoked as a no-argument
 * callback. Each milestone box is scheduled together with its item, and the pairs start 165 ms
 * apart (132, 297, 462 and 627 ms). All of them use the same bounce keyframes over 495 ms, while
 * the progress background scales linearly from 0 to 1. The filled animator is handed to the
 * milestones view and then passed to AppearanceAnimationCoroutine inside the view's lifecycle
 * scope.
 */
package app.calendar.animations

import app.ui.binding2.CalendarBinding
import app.ui.util.ScheduledAnimator
import app.ui.util.ViewAnimations
import calendar.ui.AppearanceAnimationCoroutine
import calendar.ui.BounceKeyframes
import kotlinx.coroutines.launch
import scopes.CoroutineScopes

class CalendarMilestonesAnimation(
    private val calendar: CalendarBinding
) : () -> Unit {
    override fun invoke() {
        val milestonesView = calendar.milestones
        val animator = ScheduledAnimator()
        val keyframes = BounceKeyframes.keyframes
        with(milestonesView.binding) {
            animator.scheduleAnimators(132L, ViewAnimations.animateScaleKeyframes(calendarMilestoneBoxFirst, *keyframes, duration = 495L))
            animator.scheduleAnimators(132L, ViewAnimations.animateScaleKeyframes(calendarMilestoneItemFirst, *keyframes, duration = 495L))
            animator.scheduleAnimators(297L, ViewAnimations.animateScaleKeyframes(calendarMilestoneBoxSecond, *keyframes, duration = 495L))
            animator.scheduleAnimators(297L, ViewAnimations.animateScaleKeyframes(calendarMilestoneItemSecond, *keyframes, duration = 495L))
            animator.scheduleAnimators(462L, ViewAnimations.animateScaleKeyframes(calendarMilestoneBoxThird, *keyframes, duration = 495L))
            animator.scheduleAnimators(462L, ViewAnimations.animateScaleKeyframes(calendarMilestoneItemThird, *keyframes, duration = 495L))
            animator.scheduleAnimators(627L, ViewAnimations.animateScaleKeyframes(calendarMilestoneBoxFourth, *keyframes, duration = 495L))
            animator.scheduleAnimators(627L, ViewAnimations.animateScaleKeyframes(calendarMilestoneItemFourth, *keyframes, duration = 495L))
            // The progress indicator has no slot of its own and starts with the second pair at 297
            // ms.
            animator.scheduleAnimators(297L, ViewAnimations.animateScaleKeyframes(calendarMilestonesProgressIndicator, *keyframes, duration = 495L))
            // The background starts with the first pair at 132 ms, so it grows underneath while
            // the boxes bounce in.
            animator.scheduleAnimators(
                132L,
                ViewAnimations.animateScaleValues(calendarMilestonesProgressBackground, 0.0f, 1.0f, duration = 495L)
            )
        }
        // setUpAnimation runs even when no lifecycle scope is found, so the view holds the
        // animator in either case.
        milestonesView.setUpAnimation(animator)
        // Only launched when the view has a lifecycle scope
        CoroutineScopes.findLifecycleScope(milestonesView)?.launch { AppearanceAnimationCoroutine(animator) }
    }
}
