package calendar.ui

import com.synorio.norbevex.util.view.calendar.CalendarMilestonesView

/** The milestone just reached is filled: the beams stop and its box shows as selected. */
class MilestonesFillAction(
    private val view: CalendarMilestonesView
) : Function0<Unit> {
    override fun invoke() {
        view.resetBeam()
    }
}
