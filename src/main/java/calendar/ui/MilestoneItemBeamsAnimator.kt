/*
 * Function object that starts a looping clockwise rotation on the ticket image of the reward item
 * view it receives. BindClickAction applies it through forEachItemView. It uses the same duration
 * and repeat count as StartBeamsAction.
 */
package calendar.ui

import app.ui.util.Direction
import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView

object MilestoneItemBeamsAnimator : Function1<CalendarMilestoneRewardItemView, Unit> {
    override fun invoke(rewardItemView: CalendarMilestoneRewardItemView) {
        with(rewardItemView) {
            binding.run {
                ViewAnimations.startRotation(
                    view = ticketImage,
                    rotation = Direction.CW,
                    durationMillis = 14850L,
                    repeatCount = 28
                )
            }
        }
    }
}
