/*
 * Applied by MilestoneBeamsAction to each reward item view, it starts a clockwise rotation of the
 * item's ticket image with a duration of 14850 ms and a repeat count of 28.
 */
package app.reward

import com.synorio.norbevex.util.view.calendar.CalendarMilestoneRewardItemView
import app.ui.util.RotationDirection
import app.ui.util.ViewAnimations

object BeamsStarter : Function1<CalendarMilestoneRewardItemView, Unit> {
    override fun invoke(beams: CalendarMilestoneRewardItemView) {
        ViewAnimations.startRotation(
                view = beams.binding.ticketImage,
                rotation = RotationDirection.CW,
                durationMillis = 14850L,
                repeatCount = 28
        )
    }
}
