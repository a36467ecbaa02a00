/*
 * Action that starts the looping clockwise rotation of the milestone reward beams in the binding.
 * The rewardView it holds is not read. BindClickAction later clears this animation before starting
 * the per-item beams.
 */
package calendar.ui

import app.ui.util.Direction
import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardView
import app.ui.binding2.CalendarMilestoneBinding

class StartBeamsAction(
    private val rewardView: CalendarMilestoneRewardView,
    private val binding: CalendarMilestoneBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.run {
            // The same duration and repeat count are used by MilestoneItemBeamsAnimator, so both
            // beam rotations turn in step.
            ViewAnimations.startRotation(
                view = milestoneRewardBeams,
                rotation = Direction.CW,
                durationMillis = 14850L,
                repeatCount = 28
            )
        }
    }
}
