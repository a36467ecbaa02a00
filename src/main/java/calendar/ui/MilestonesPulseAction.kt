package calendar.ui

import app.ui.util.ViewAnimations
import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView

/** The progress checkmark pulses once the milestone has been filled. */
class MilestonesPulseAction(
    private val view: CalendarMilestonesView
) : Function0<Unit> {
    override fun invoke() {
        ViewAnimations.fluctuateScale(view.binding.calendarMilestonesCheckmark, 1.3f, 330L).start()
    }
}
